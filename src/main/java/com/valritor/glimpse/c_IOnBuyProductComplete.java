/*
 * Receives the int result code of a buy attempt and its product.
 */
package com.valritor.glimpse;

interface c_IOnBuyProductComplete
{
	public void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
