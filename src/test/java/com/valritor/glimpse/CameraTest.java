/*
 * Drives c_CameraScene through the shared test-base helpers and checks its state after each tap or
 * wait. tile picks a tile by word index or picks a decoy, tapTile taps it and waits 600 ms, and
 * solve taps the word's tiles in order. The tests cover shots taken from the free shot and then
 * the battery, building and paying for words, unlocking the next level, Next moving between words,
 * and help purchases whose coins and letters survive a restart.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

/** Camera screen: shots, guessing, next word and level end, help. */
public class CameraTest extends GameTestBase{
	/** The first tile in the tile area whose index passes the test. */
	c_Tile tile(c_CameraScene cam,int index,boolean decoy){
		for(c_Tile t:cam.m_tileArea.m_tiles){
			// A decoy is a tile with an index below 0 whose letter differs from the word's first
			// letter, so putting it in the first place cannot spell the word.
			if(decoy ? t.m_index<0 && !t.m_letter.p_text().equals(cam.m_word.substring(0,1)) : t.m_index==index){
				return t;
			}
		}
		return null;
	}

	void tapTile(c_Tile t){
		tapNode(t);
		idle(600);
	}

	void solve(c_CameraScene cam){
		for(int i=0;i<cam.m_word.length();i++){
			tapTile(tile(cam,i,false));
		}
	}

	@Test
	public void showButtonTakesAShotFromTheFreeShotThenTheBattery(){
		startIn(0);
		c_CameraScene cam=openCamera();
		// the stored 3 shots and the free shot
		assertEquals(4,cam.m_clicksLeft);
		assertTrue(cam.m_helpLabel.p_visible());
		assertFalse(cam.m_questionLabel.p_visible());
		assertTrue(cam.m_showButton.m_blinkModeActive);
		assertFalse(cam.m_helpButton.m_blinkModeActive);
		// The first shot is taken while the shutter moves and the show button blinks fast; one
		// second later the shutter is shut, the question has replaced the help text, and the
		// blinking has moved to the help button.
		tapNode(cam.m_showButton);
		idle(200);
		assertTrue(cam.m_shutter.m_ratio>0);
		assertTrue(cam.m_showButton.m_blinkModeActive);
		assertEquals(100,cam.m_showButton.m_delayShort);
		idle(1000);
		assertEquals(0,cam.m_shutter.m_ratio,0);
		assertTrue(cam.m_questionLabel.p_visible());
		assertFalse(cam.m_helpLabel.p_visible());
		// The first shot used the free shot, so the battery stays at 3 while the shots drop from 4
		// to 3; the second shot takes one from the battery.
		assertEquals(3,c_Data.m_getBatteryCharge());
		assertEquals(3,cam.m_clicksLeft);
		assertFalse(cam.m_showButton.m_blinkModeActive);
		assertTrue(cam.m_helpButton.m_blinkModeActive);
		tapNode(cam.m_showButton);
		idle(1200);
		assertEquals(2,c_Data.m_getBatteryCharge());
		assertEquals(2,cam.m_clicksLeft);
	}

	@Test
	public void tilesBuildTheWordAndTheRightWordPaysAndUnlocks(){
		startIn(0);
		c_CameraScene cam=openCamera();
		assertEquals("CAT",cam.m_word);
		c_Place first=cam.m_wordArea.m_places.p_Get2(0);
		c_Tile c=tile(cam,0,false);
		tapTile(c);
		assertSame(c,first.m_tile);
		// Tapping a tile that is already placed takes it back out, leaving the first place empty.
		tapTile(c);
		assertNull(first.m_tile);
		c_Tile decoy=tile(cam,0,true);
		tapTile(decoy);
		tapTile(tile(cam,1,false));
		tapTile(tile(cam,2,false));
		// With the decoy first, all three places are full but the word is wrong: status stays 0
		// and the word area blinks.
		assertNotNull(cam.m_wordArea.m_blinkTimer);
		assertEquals(0,cam.m_wordArea.m_status);
		// Tapping the decoy clears the first place, and putting C back there completes CAT.
		tapTile(decoy);
		assertNull(first.m_tile);
		tapTile(c);
		assertEquals(1,cam.m_wordArea.m_status);
		assertEquals(1,c_Data.m_getWordStatus(c_Data.m_getWordData2(c_Data.m_makeWordKey(0,0))));
		// The coin count equals m_points[0], so solving one word from a zero balance pays exactly
		// that much.
		assertEquals(c_Data.m_points[0],c_Data.m_getCoinCount());
		assertTrue(cam.m_bravoLabel.p_visible());
		assertFalse(cam.m_bravoLabel.m_unlockLabel.p_visible());
		// Level 1 stays locked after the first word and unlocks only once the second word is
		// solved.
		assertEquals(0,c_Data.m_getLevelStatus2(1));
		tapNode(cam.m_nextButton);
		assertEquals(1,cam.m_wordIndex);
		solve(cam);
		assertEquals(1,c_Data.m_getLevelStatus2(1));
		assertTrue(cam.m_bravoLabel.m_unlockLabel.p_visible());
	}

	@Test
	public void nextGoesToUnsolvedWordsThenRatesOrLeaves(){
		startIn(0);
		// No shots left on any word, so Next skips without solving.
		c_Data.m_addBatteryCharge(-3);
		for(int w=0;w<4;w++){
			c_Data.m_updateLastClickTime(0,w,nuts.nativeTimeMs());
		}
		// Words 1 and 3 are solved, so Next from word 0 jumps to word 2; the next Next shows the
		// rate dialog instead of moving.
		c_Data.m_updateWordStatus(0,1,1);
		c_Data.m_updateWordStatus(0,3,1);
		c_Data.m_saveData();
		restart();
		c_CameraScene cam=openCamera();
		assertEquals(0,cam.m_wordIndex);
		tapNode(cam.m_nextButton);
		assertEquals(2,cam.m_wordIndex);
		tapNode(cam.m_nextButton);
		assertTrue(cam.m_rateDialog.m_shown);
		c_Data.m_updateWordStatus(0,0,1);
		c_Data.m_updateWordStatus(0,2,1);
		// With every word solved and the game rated, the scene opens in revisit mode and Next
		// walks 1, 2, 3 in order; at the end it stays in the scene with the cp dialog shown, and
		// Back leads to the level scene.
		c_Data.m_setRated(true);
		c_Data.m_saveData();
		restart();
		cam=openCamera();
		assertTrue(cam.m_isRevisiting);
		for(int w=1;w<4;w++){
			tapNode(cam.m_nextButton);
			assertEquals(w,cam.m_wordIndex);
		}
		tapNode(cam.m_nextButton);
		assertSame(cam,scene());
		assertTrue(cam.m_cpDialog.m_shown);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof c_LevelScene);
	}

	/**
	 * Opens the help dialog, waits 400 ms, taps the given button, then waits 1500 ms for the
	 * action to finish.
	 */
	void help(c_CameraScene cam,int button){
		tapNode(cam.m_helpButton);
		assertTrue(cam.m_helpDialog.m_shown);
		idle(400);
		tapNode(cam.m_helpDialog.m_buttons.p_Get2(button));
		idle(1500);
	}

	@Test
	public void helpBuysLettersAndWordsOrSkipsOrAsksForCoins(){
		startIn(0);
		c_Data.m_addCoins(35);
		c_Data.m_saveData();
		restart();
		c_CameraScene cam=openCamera();
		// Coins go from 35 to 30 with button 2, which places one correct letter and records it as
		// bought for level 0, word 0.
		help(cam,2);
		assertFalse(cam.m_helpDialog.m_shown);
		assertEquals(30,c_Data.m_getCoinCount());
		int letter=0;
		// The bought letter's place is picked by the game, so the loop finds the first filled
		// place.
		while(cam.m_wordArea.m_places.p_Get2(letter).m_tile==null){
			letter++;
		}
		assertEquals(letter,cam.m_wordArea.m_places.p_Get2(letter).m_tile.m_index);
		assertEquals("["+letter+"]",c_Data.m_getPurchasedLetters(0,0).p_ToJSONString());
		// Button 3 costs 10 and hides every tile with an index below 0; button 5 then skips to
		// word 1 for free.
		help(cam,3);
		assertEquals(20,c_Data.m_getCoinCount());
		for(c_Tile t:cam.m_tileArea.m_tiles){
			assertEquals(t.m_index>=0,t.p_visible());
		}
		help(cam,5);
		assertEquals(1,cam.m_wordIndex);
		assertEquals(20,c_Data.m_getCoinCount());
		// Button 4 costs 20 and solves the word, which pays m_points[0] back.
		help(cam,4);
		assertEquals(1,cam.m_wordArea.m_status);
		assertEquals(20-20+c_Data.m_points[0],c_Data.m_getCoinCount());
		tapNode(cam.m_nextButton);
		assertEquals(2,cam.m_wordIndex);
		// With 10 coins, fewer than the 20 button 4 took before, the purchase dialog opens and the
		// balance stays the same.
		help(cam,4);
		assertTrue(cam.m_purchaseDialog.m_shown);
		assertEquals(10,c_Data.m_getCoinCount());
		restart();
		assertEquals(10,c_Data.m_getCoinCount());
		assertEquals("["+letter+"]",c_Data.m_getPurchasedLetters(0,0).p_ToJSONString());
	}
}
