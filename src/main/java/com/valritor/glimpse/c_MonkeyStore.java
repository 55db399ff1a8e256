/*
 * Wraps a native store behind a state field: 0 is closed, 1 is open and idle, 2 is opening, 3 is
 * buying and 4 is fetching owned products, and a negative value makes every call fail as
 * unavailable. Products are registered while closed. Opening, buying and the owned query each set
 * a busy state, register this object as an async event source and start a native call. The update
 * method waits until that call stops running, then routes the result to the pending callback for
 * the current state.
 */
package com.valritor.glimpse;

class c_MonkeyStore extends Object implements c_IAsyncEventSource{
	BBMonkeyStore m__store;
	int m__state;
	c_Stack3 m__products;
	BBProduct[] m__bbproducts;
	c_IOnOpenStoreComplete m__onOpen;
	c_StringMap4 m__prods;
	c_Product[] m__all;
	c_Product[] m__cons;
	c_Product[] m__ncons;
	c_Product m__buying;
	c_IOnBuyProductComplete m__onBuy;
	c_IOnGetOwnedProductsComplete m__onGetOwned;
	public c_MonkeyStore(){
		m__store=null;
		m__state=0;
		m__products=new c_Stack3().m_Stack_new();
		m__bbproducts=new BBProduct[0];
		m__onOpen=null;
		m__prods=new c_StringMap4().m_StringMap_new();
		m__all=new c_Product[0];
		m__cons=new c_Product[0];
		m__ncons=new c_Product[0];
		m__buying=null;
		m__onBuy=null;
		m__onGetOwned=null;
	}
	/**
	 * Set to the most recently constructed store by the constructor method.
	 */
	static c_MonkeyStore m_instance;
	public final c_MonkeyStore m_MonkeyStore_new(){
		m_instance=this;
		m__store=new BBMonkeyStore();
		return this;
	}
	public final void p_AddProducts(String[] t_identifiers,int t_type){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		// Products can only be added while the store is closed.
		if(m__state!=0){
			bb_std_lang.error("Store already open");
		}
		if(t_type!=1 && t_type!=2){
			bb_std_lang.error("Invalid product type");
		}
		String[] t_=t_identifiers;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			String t_id=t_[t_2];
			t_2=t_2+1;
			c_Product t_product=new c_Product().m_Product_new();
			t_product.identifier=t_id;
			t_product.type=t_type;
			m__products.p_Push7(t_product);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onOpen){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state!=0){
			bb_std_lang.error("Store already open");
		}
		m__bbproducts=new BBProduct[m__products.p_Length2()];
		for(int t_i=0;t_i<m__products.p_Length2();t_i=t_i+1){
			// The same product objects go to the native open call, and their valid and interrupted
			// flags are read back when it completes.
			m__bbproducts[t_i]=m__products.p_Get2(t_i);
		}
		m__onOpen=t_onOpen;
		m__state=2;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.OpenStoreAsync(m__bbproducts);
	}
	public final void p_UpdateAsyncEvents(){
		// Polled by the async event loop; it returns early until the native call finishes.
		if(m__store.IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_err=m__store.GetResult();
		if(m__state==2){
			c_Stack3 t_all=new c_Stack3().m_Stack_new();
			c_Stack3 t_cons=new c_Stack3().m_Stack_new();
			c_Stack3 t_ncons=new c_Stack3().m_Stack_new();
			c_Stack3 t_interrupted=new c_Stack3().m_Stack_new();
			// On success each valid product is indexed by identifier, sorted into the type 1 and
			// type 2 lists, and collected if interrupted, with that flag then cleared.
			if(t_err==0){
				c_Enumerator2 t_=m__products.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_Product t_product=t_.p_NextObject();
					if(!t_product.valid){
						continue;
					}
					t_all.p_Push7(t_product);
					m__prods.p_Set7(t_product.identifier,t_product);
					if(t_product.type==1){
						t_cons.p_Push7(t_product);
					}
					if(t_product.type==2){
						t_ncons.p_Push7(t_product);
					}
					if(t_product.interrupted){
						t_interrupted.p_Push7(t_product);
					}
					t_product.interrupted=false;
				}
				m__state=1;
			}else{
				c_Enumerator2 t_2=m__products.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_Product t_product2=t_2.p_NextObject();
					if(!t_product2.valid){
						continue;
					}
					if(t_product2.interrupted){
						t_interrupted.p_Push7(t_product2);
					}
				}
				m__state=0;
			}
			m__all=t_all.p_ToArray();
			m__cons=t_cons.p_ToArray();
			m__ncons=t_ncons.p_ToArray();
			// The state is already 0 or 1 before the callback runs, so the callback may start
			// another operation without tripping the busy check.
			c_IOnOpenStoreComplete t_onOpen=m__onOpen;
			m__onOpen=null;
			t_onOpen.p_OnOpenStoreComplete(t_err,t_interrupted.p_ToArray());
		}else{
			if(m__state==3){
				// Only type 2 products are marked owned after a successful buy.
				if(t_err==0 && m__buying.type==2){
					m__buying.owned=true;
				}
				m__state=1;
				c_IOnBuyProductComplete t_onBuy=m__onBuy;
				m__onBuy=null;
				t_onBuy.p_OnBuyProductComplete(t_err,m__buying);
			}else{
				if(m__state==4){
					c_Stack3 t_owned=new c_Stack3().m_Stack_new();
					if(t_err==0){
						// The owned list is built from type 2 products already flagged owned, so a
						// failed query reports an empty array.
						c_Product[] t_2 = m__ncons;
						int t_3=0;
						while(t_3<bb_std_lang.length(t_2)){
							c_Product t_product3=t_2[t_3];
							t_3=t_3+1;
							if(t_product3.owned){
								t_owned.p_Push7(t_product3);
							}
						}
					}
					m__state=1;
					c_IOnGetOwnedProductsComplete t_onGetOwned=m__onGetOwned;
					m__onGetOwned=null;
					t_onGetOwned.p_OnGetOwnedProductsComplete(t_err,t_owned.p_ToArray());
				}else{
					bb_std_lang.error("INTERNAL ERROR");
				}
			}
		}
	}
	public final boolean p_IsBusy(){
		// States 2, 3 and 4 count as busy.
		return m__state>1;
	}
	public final boolean p_IsOpen(){
		// Open covers idle, buying and querying owned products, but not opening itself.
		return m__state>0 && m__state!=2;
	}
	public final c_Product p_GetProduct(String t_identifier){
		return m__prods.p_Get(t_identifier);
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onBuy){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state==0){
			bb_std_lang.error("Store not open");
		}
		// Rejects a second operation while one is still pending.
		if(m__state!=1){
			bb_std_lang.error("Store currently busy");
		}
		m__buying=t_product;
		m__onBuy=t_onBuy;
		m__state=3;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.BuyProductAsync(t_product);
	}
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_onGetOwned){
		if(m__state<0){
			bb_std_lang.error("Store unavailable");
		}
		if(m__state==0){
			bb_std_lang.error("Store not open");
		}
		if(m__state!=1){
			bb_std_lang.error("Store currently busy");
		}
		m__onGetOwned=t_onGetOwned;
		m__state=4;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.GetOwnedProductsAsync();
	}
}
