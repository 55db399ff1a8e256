/*
 * Runs in-app purchases through a c_MonkeyStore, whose asynchronous callbacks arrive back here.
 * Successful buys go to the data processor, and each outcome is forwarded to the active scene. If
 * the store is closed, a purchase is parked and the store is opened. Pending purchases are then
 * saved and owned products restored, and only then does the parked purchase start.
 */
package com.valritor.glimpse;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete{
	c_IPurchaseDataProcessor m__dataProcessor=null;
	c_MonkeyStore m__store=null;
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor t_dataProcessor){
		m__dataProcessor=t_dataProcessor;
		m__store=new c_MonkeyStore().m_MonkeyStore_new();
		return this;
	}
	public final void p_addProducts(String[] t_skus,int t_type){
		m__store.p_AddProducts(t_skus,t_type);
	}
	String m__pendingSku="";
	boolean m__hasPendingPurchase=false;
	boolean m__hasPendingRestore=false;
	public final void p_openStore(){
		m__store.p_OpenStoreAsync(this);
	}
	public final c_IPurchaseListener p_getListener(){
		// The listener is looked up on each call rather than kept, so a result reaches whichever
		// scene is active at that moment. A scene that does not implement c_IPurchaseListener gets
		// no notification.
		return (((bb_director.g_activeScene)!=null)?bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene):null);
	}
	public final void p_sendPurchaseRequest(String t_productIdentifier){
		c_IPurchaseListener t_purchaseListener=p_getListener();
		if(m__store.p_IsBusy()){
			if(t_purchaseListener!=null){
				// Code 2 is reported without touching the store while an earlier store call is
				// still running.
				t_purchaseListener.p_onPurchaseComplete(2,null,0,"");
			}
		}else{
			if(m__store.p_IsOpen()){
				c_Product t_product=m__store.p_GetProduct(t_productIdentifier);
				if(t_product!=null){
					m__store.p_BuyProductAsync(t_product,this);
				}else{
					if(t_purchaseListener!=null){
						t_purchaseListener.p_onPurchaseComplete(-1,null,0,"");
					}
					bb_std_lang.print("ERROR: product "+t_productIdentifier+" not found");
				}
			}else{
				// Store not open: remember the sku and open the store. The purchase resumes only
				// after owned products load. A second request before then finds the store busy.
				m__pendingSku=t_productIdentifier;
				m__hasPendingPurchase=true;
				p_openStore();
			}
		}
	}
	public final void p_OnBuyProductComplete2(int t_result,c_Product t_product,int t_qty,String t_extra){
		if(t_result==0){
			m__dataProcessor.p_savePurchase(t_product,t_qty);
		}
		c_IPurchaseListener t_purchaseListener=p_getListener();
		if(t_purchaseListener!=null){
			t_purchaseListener.p_onPurchaseComplete(t_result,t_product,t_qty,t_extra);
		}
	}
	public final void p_OnBuyProductComplete(int t_result,c_Product t_product){
		p_OnBuyProductComplete2(t_result,t_product,1,"");
	}
	/**
	 * On success, each pending purchase goes through the normal completion path with quantity 1
	 * before owned products are fetched. On failure, each pending flag is cleared and its waiting
	 * request gets code 3.
	 */
	public final void p_OnOpenStoreComplete(int t_result,c_Product[] t_pendingPurchases){
		if(t_result==0){
			for(int t_i=0;t_i<bb_std_lang.length(t_pendingPurchases);t_i=t_i+1){
				p_OnBuyProductComplete(0,t_pendingPurchases[t_i]);
			}
			m__store.p_GetOwnedProductsAsync(this);
		}else{
			c_IPurchaseListener t_purchaseListener=p_getListener();
			if(m__hasPendingRestore){
				m__hasPendingRestore=false;
				if(t_purchaseListener!=null){
					t_purchaseListener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				if(t_purchaseListener!=null){
					t_purchaseListener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	public final void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_owned){
		if(t_result==0){
			m__dataProcessor.p_restorePurchases(t_owned);
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				// The parked purchase starts only after owned products were loaded successfully
				// and handed to the data processor.
				m__store.p_BuyProductAsync(m__store.p_GetProduct(m__pendingSku),this);
			}
		}
		// The restore result is forwarded on success and failure alike, even when it also started
		// a parked purchase.
		c_IPurchaseListener t_purchaseListener=p_getListener();
		if(t_purchaseListener!=null){
			t_purchaseListener.p_onRestorePurchasesComplete(t_result,t_owned);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
}
