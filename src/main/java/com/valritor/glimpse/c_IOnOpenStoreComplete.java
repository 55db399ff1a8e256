package com.valritor.glimpse;

interface c_IOnOpenStoreComplete
{
	/**
	 * Called when the store has opened or failed to, with a result code and the purchases still
	 * pending.
	 */
	public void p_OnOpenStoreComplete(int t_result,c_Product[] t_products);
}
