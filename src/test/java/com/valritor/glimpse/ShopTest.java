/*
 * Plays the shop flows through the UI: buying a coin pack through the store, recharging shots, the
 * rate dialog after the last word, and the app offer on leaving the camera. tapButton waits out a
 * dialog's fade-in before tapping one of its buttons, and assertBrowsed takes the next started
 * activity and checks that it is a VIEW intent for the given URL. Store answers are steered
 * through BBMonkeyStore.purchaseResult, which GameTestBase sets back to 1 after each test.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** Buying coins, recharge, rating and cross-promotion. */
public class ShopTest extends GameTestBase{
	/** Taps button i of a shown dialog once its fade-in has made the buttons visible. */
	void tapButton(c_MessageDialog d,int i){
		idle(300);
		tapNode(d.m_buttons.p_Get2(i));
	}

	void assertBrowsed(String url){
		Intent i=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,i.getAction());
		assertEquals(url,i.getDataString());
	}

	@Test
	public void aCoinPackAsksTheStoreAndOnlyAPaidAnswerAddsCoins(){
		startIn(0);
		c_CameraScene c=openCamera();
		tapNode(c.m_helpButton);
		// Button 2 of the help dialog opens the purchase dialog.
		tapButton(c.m_helpDialog,2);
		assertTrue(c.m_purchaseDialog.m_shown);
		tapButton(c.m_purchaseDialog,2);
		idle(500);
		c_MonkeyStore store=c_MonkeyStore.m_instance;
		// The first purchase request opens the store; with purchaseResult still 1 nothing is paid
		// and no message shows.
		assertTrue(store.p_IsOpen());
		assertEquals("coins_100",store.m__buying.identifier);
		assertEquals(0,c_Data.m_getCoinCount());
		assertFalse(c.m_iapMessageDialog.m_shown);
		// 0 makes the next store answer a paid one, so tapping button 3 adds skuCoins[1] coins and
		// shows the message.
		BBMonkeyStore.purchaseResult=0;
		tapNode(c.m_purchaseDialog.m_buttons.p_Get2(3));
		idle(500);
		assertEquals(c_Data.m_skuCoins[1],c_Data.m_getCoinCount());
		assertTrue(c.m_iapMessageDialog.m_shown);
		assertTrue(bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false));
		// The coins and the hadIAP flag survive a restart.
		restart();
		assertEquals(c_Data.m_skuCoins[1],c_Data.m_getCoinCount());
	}

	@Test
	public void noShotsLeftOpensARechargeCountdownThatGivesAShotBack(){
		startIn(0);
		c_CameraScene c=openCamera();
		// Each Show uses a shot, and the 1000 ms let it finish before the next one.
		while(c.m_clicksLeft>0){
			tapNode(c.m_showButton);
			idle(1000);
		}
		assertEquals(0,c_Data.m_getBatteryCharge());
		tapNode(c.m_showButton);
		assertTrue(c.m_rechargeDialog.m_shown);
		// The clock text is read twice, 2 s apart, to show that it counts down.
		String clock=c.m_rechargeDialog.m_clockLabel.p_text();
		idle(2000);
		assertNotEquals(clock,c.m_rechargeDialog.m_clockLabel.p_text());
		// too few coins for an instant recharge
		tapButton(c.m_rechargeDialog,2);
		assertTrue(c.m_purchaseDialog.m_shown);
		// The first Escape closes the purchase dialog and the second the recharge dialog.
		key(KeyEvent.KEYCODE_ESCAPE);
		key(KeyEvent.KEYCODE_ESCAPE);
		assertFalse(c.m_purchaseDialog.m_shown || c.m_rechargeDialog.m_shown);
		// Moving the system clock on by five minutes gives one shot back on the next update.
		ShadowSystemClock.advanceBy(5,TimeUnit.MINUTES);
		idle(100);
		assertEquals(1,c.m_clicksLeft);
		// spend the free shot, then pay 50 coins for 3 shots
		tapNode(c.m_showButton);
		idle(1000);
		assertEquals(0,c.m_clicksLeft);
		// With 60 coins the 50-coin recharge is affordable and leaves 10.
		c_Data.m_addCoins(60);
		int battery=c_Data.m_getBatteryCharge();
		tapNode(c.m_showButton);
		tapButton(c.m_rechargeDialog,2);
		assertEquals(10,c_Data.m_getCoinCount());
		// the 3 shots bought and the free shot that the reset click time gives
		assertEquals(4,c.m_clicksLeft);
		assertEquals(battery+3,c_Data.m_getBatteryCharge());
		assertFalse(c.m_rechargeDialog.m_shown);
	}

	@Test
	public void afterTheLastWordTheRateDialogPaysAndOpensTheStorePage(){
		startIn(0);
		for(int i=0;i<3;i++){
			c_Data.m_updateWordStatus(0,i,1);
		}
		c_Data.m_saveData();
		restart();
		bb_.g_adManager.p_snoozeAd(); // no offer on leaving
		c_CameraScene c=openCamera();
		// With three words solved, the camera opens at index 3, the last word.
		assertEquals(3,c.m_wordIndex);
		tapNode(c.m_helpButton);
		tapButton(c.m_helpDialog,5); // skip the last word
		assertTrue(c.m_rateDialog.m_shown);
		idle(300);
		key(KeyEvent.KEYCODE_ESCAPE); // dismiss
		assertTrue(scene() instanceof c_LevelScene);
		// Escape on the rate dialog goes back to the level list without rating, paying coins or
		// opening the store.
		assertFalse(c_Data.m_hasRated());
		assertEquals(0,c_Data.m_getCoinCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
		c=openCamera();
		tapNode(c.m_helpButton);
		tapButton(c.m_helpDialog,5);
		tapButton(c.m_rateDialog,2);
		assertTrue(c_Data.m_hasRated());
		// Rating pays 100 coins and opens this package's market page.
		assertEquals(100,c_Data.m_getCoinCount());
		assertBrowsed("market://details?id=com.valritor.glimpse");
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test
	public void leavingTheCameraOffersAnAppOnce(){
		startIn(0);
		c_CameraScene c=openCamera();
		tapNode(c.m_exitButton);
		// The exit tap shows the offer instead of leaving.
		assertSame(c,scene());
		assertTrue(c.m_cpDialog.m_shown);
		idle(300);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof c_LevelScene);
		c=openCamera();
		tapNode(c.m_exitButton);
		tapButton(c.m_cpDialog,2); // Install
		// Install pays the ad manager's coin amount and opens the page of its app.
		assertEquals(bb_.g_adManager.p_adCoins(),c_Data.m_getCoinCount());
		assertBrowsed("market://details?id="+bb_.g_adManager.p_appId());
		assertTrue(scene() instanceof c_LevelScene);
		restart();
		c=openCamera();
		tapNode(c.m_exitButton);
		// Remind later leaves without opening anything; the next exit then leaves at once, so the
		// offer shows only once even after the restart.
		tapButton(c.m_cpDialog,3); // Remind later
		assertTrue(scene() instanceof c_LevelScene);
		assertNull(shadowOf(activity).getNextStartedActivity());
		c=openCamera();
		tapNode(c.m_exitButton);
		assertTrue(scene() instanceof c_LevelScene);
	}
}
