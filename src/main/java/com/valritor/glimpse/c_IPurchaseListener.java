package com.valritor.glimpse;

interface c_IPurchaseListener
{
	/**
	 * Reports a purchase outcome with the quantity and extra data, plus restore results.
	 */
	public void p_onPurchaseComplete(int t_result,c_Product t_product,int t_qty,String t_extra);
	public void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products);
}
