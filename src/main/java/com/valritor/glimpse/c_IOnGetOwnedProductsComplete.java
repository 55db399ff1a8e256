/*
 * Receives a result code and the array of owned products.
 */
package com.valritor.glimpse;

interface c_IOnGetOwnedProductsComplete
{
	public void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
