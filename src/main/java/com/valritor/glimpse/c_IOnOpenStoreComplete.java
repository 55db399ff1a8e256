package com.valritor.glimpse;

interface c_IOnOpenStoreComplete
{
	/**
	 * Called when the store has opened, with a result code and products.
	 */
	public void p_OnOpenStoreComplete(int t_result,c_Product[] t_products);
}
