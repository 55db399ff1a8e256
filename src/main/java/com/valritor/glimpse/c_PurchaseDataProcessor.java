/*
 * Handles a purchase by crediting the coins mapped to the product identifier, recording "hadIAP"
 * in the shared preferences, setting the global paying-user flag, and then saving the game data.
 */
package com.valritor.glimpse;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor{
	public final void p_restorePurchases(c_Product[] t_products){
	}
	public final void p_savePurchase(c_Product t_product,int t_qty){
		int t_coinsGained=0;
		t_coinsGained=c_Data.m_getSkuCoins(t_product.p_Identifier());
		c_Data.m_addCoins(t_coinsGained);
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		bb_.g_isPayingUser=true;
		c_Data.m_saveData();
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(){
		return this;
	}
}
