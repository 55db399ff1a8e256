package com.valritor.glimpse;

interface c_IPurchaseListener
{
	/**
	 * Reports a purchase outcome with error code and product id, plus restore results.
	 */
	public void p_onPurchaseComplete(int t_result,c_Product t_product,int t_errorCode,String t_productId);
	public void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products);
}
