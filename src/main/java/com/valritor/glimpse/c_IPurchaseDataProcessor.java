package com.valritor.glimpse;

interface c_IPurchaseDataProcessor
{
	/**
	 * Persists one purchase with its quantity; restores state from a product list.
	 */
	public void p_savePurchase(c_Product t_p,int t_qty);
	public void p_restorePurchases(c_Product[] t_products);
}
