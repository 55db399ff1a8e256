/*
 * Drives c_PurchaseManager and its c_MonkeyStore directly, with a Listener as the active scene
 * that records each completion as text so that the order of answers can be compared. startStore
 * must run first: it starts the game, takes the manager and its store, and makes the listener the
 * active scene. assertError expects the action to throw a RuntimeException with exactly the given
 * message.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** c_PurchaseManager and c_MonkeyStore state changes and errors, on which buying coins rests. */
public class StoreRulesTest extends GameTestBase{
	/** Active scene that records what the purchase manager tells it. */
	static class Listener extends c_Scene implements c_IPurchaseListener{
		List<String> got=new ArrayList<>();
		public void p_onPurchaseComplete(int r,c_Product p,int q,String e){
			// Records the result code and the product id, with "-" for no product.
			got.add("buy "+r+" "+(p==null ? "-" : p.p_Identifier()));
		}
		public void p_onRestorePurchasesComplete(int r,c_Product[] p){
			got.add("restore "+r+" "+p.length);
		}
	}

	c_PurchaseManager pm;
	c_MonkeyStore store;
	Listener listener;

	void startStore(){
		startIn(0);
		pm=bb_purchasemanager.g_purchaseManager;
		store=pm.m__store;
		listener=new Listener();
		listener.m_Scene_new();
		bb_director.g_replaceScene(listener,true,true);
	}

	static void assertError(String msg,Runnable r){
		try{
			r.run();
			fail("no error: "+msg);
		}catch(RuntimeException e){
			assertEquals(msg,e.getMessage());
		}
	}

	@Test
	public void firstRequestOpensTheStoreThenBuysAndACancelAddsNothing(){
		startStore();
		int coins=c_Data.m_getCoinCount();
		assertFalse(store.p_IsOpen());
		assertError("Store not open",()->store.p_BuyProductAsync(new c_Product().m_Product_new(),pm));
		// The first request opens the store and stays busy meanwhile; a second request during that
		// time is answered at once with 2 and no product.
		pm.p_sendPurchaseRequest("coins_250");
		assertTrue(store.p_IsBusy());
		assertFalse(store.p_IsOpen());
		pm.p_sendPurchaseRequest("coins_100");
		assertEquals("[buy 2 -]",listener.got.toString());
		idle(300);
		// After 300 ms come the restore with 0 products, then the answer 1 for coins_250.
		assertEquals("[buy 2 -, restore 0 0, buy 1 coins_250]",listener.got.toString());
		assertTrue(store.p_IsOpen());
		assertFalse(store.p_IsBusy());
		// Result 1 adds no coins.
		assertEquals(coins,c_Data.m_getCoinCount());
		assertError("Store already open",()->store.p_AddProducts(new String[]{"x"},1));
	}

	@Test
	public void anUnknownProductOrABusyStoreSendsNothing(){
		startStore();
		pm.p_sendPurchaseRequest("coins_100");
		idle(300);
		listener.got.clear();
		PrintStream out=System.out;
		ByteArrayOutputStream buf=new ByteArrayOutputStream();
		// System.out is captured so the error printed for an unknown product can be read, and
		// restored in finally.
		System.setOut(new PrintStream(buf,true));
		try{
			pm.p_sendPurchaseRequest("coins_999");
		}finally{
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("ERROR: product coins_999 not found"));
		// An unknown product is answered with -1 and leaves the store idle.
		assertEquals("[buy -1 -]",listener.got.toString());
		assertFalse(store.p_IsBusy());
		pm.p_sendPurchaseRequest("coins_100");
		assertTrue(store.p_IsBusy());
		// While busy, the store itself throws for both buying and owned-product requests.
		assertError("Store currently busy",()->store.p_BuyProductAsync(store.p_GetProduct("coins_100"),pm));
		assertError("Store currently busy",()->store.p_GetOwnedProductsAsync(pm));
		idle(300);
		assertEquals("[buy -1 -, buy 1 coins_100]",listener.got.toString());
	}
}
