/*
 * Checks start-up and lifecycle: the language screen on a first run and the title afterwards, the
 * persistence of language and progress, update-rate changes on pause and resume, and how Back and
 * similar keys behave. Each test begins with start or startIn and uses restart to see what the
 * saved data brings back.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

/** Start, language choice, saved progress, pause, resume and back. */
public class StartTest extends GameTestBase{
	@Test
	public void firstRunShowsLanguageChoiceLaterRunsTheTitle(){
		start();
		assertTrue(scene() instanceof c_LanguageScene);
		// A new install starts with a battery charge of 3.
		assertEquals(3,c_Data.m_getBatteryCharge());
		tapNode(((c_LanguageScene)scene()).m_buttons[1]);
		assertTrue(scene() instanceof c_TitleScene);
		restart();
		assertTrue(scene() instanceof c_TitleScene);
		assertEquals(1,c_Data.m_language);
	}

	@Test
	public void choosingALanguageSwitchesTextsAndQuestions(){
		startIn(2);
		assertEquals(2,c_Data.m_language);
		assertTrue(scene() instanceof c_TitleScene);
		// Language 2 loads German questions.
		assertTrue(c_Data.m_questions.p_Get("#1").startsWith("Ein Haustier"));
	}

	@Test
	public void backOnLanguageChoiceExitsOnFirstRunElseShowsTheTitle(){
		start();
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
		restart();
		tapNode(((c_LanguageScene)scene()).m_buttons[0]);
		// Each of the three keys returns from the language screen to the title without finishing
		// the activity.
		int[] keys={KeyEvent.KEYCODE_BACK,KeyEvent.KEYCODE_ESCAPE,KeyEvent.KEYCODE_BUTTON_SELECT};
		for(int k:keys){
			tapNode(((c_TitleScene)scene()).m_languageButton);
			assertTrue(scene() instanceof c_LanguageScene);
			key(k);
			assertTrue(scene() instanceof c_TitleScene);
		}
		assertFalse(activity.isFinishing());
	}

	@Test
	public void progressSurvivesRestart(){
		startIn(3);
		c_Data.m_addCoins(70);
		// 3-2 leaves a charge of 1, which is checked after the restart.
		c_Data.m_addBatteryCharge(-2);
		c_Data.m_setRated(true);
		c_Data.m_unlockLevel(1);
		c_Data.m_updateWordStatus(1,0,1);
		// Progress in another language's pack is set so that its saving is checked too.
		c_Data.m_getLangPack(4).p_AddPrim2("l_2",1);
		c_Data.m_saveData();
		String stored=bb_director.g_sharedPreferences.p_GetItem2("data","");
		// The stored data decodes from Base64, and its text must not contain the quoted key "c".
		assertFalse(bb_std_lang.fromChars(c_Base64.m_decode(stored)).contains("\"c\""));
		restart();
		assertEquals(3,c_Data.m_language);
		assertEquals(70,c_Data.m_getCoinCount());
		assertEquals(1,c_Data.m_getBatteryCharge());
		assertTrue(c_Data.m_hasRated());
		assertEquals(1,c_Data.m_getLevelStatus2(1));
		assertEquals(1,c_Data.m_getDoneCount(1));
		// Searching level 1 from -1 finds word 1, since word 0 is solved.
		assertEquals(1,c_Data.m_getNextUnsolved(1,-1));
		assertEquals(1,c_Data.m_getLevelStatus(2,c_Data.m_getLangPack(4)));
	}

	@Test
	public void pauseSlowsUpdatesResumeRestoresAndBackIsReadOnce(){
		startIn(0);
		assertEquals(60,bb_app.g__updateRate);
		controller.pause();
		assertTrue(bb_director.g_activity.m__isPaused);
		// Pausing drops the update rate from 60 to 10; resuming brings it back.
		assertEquals(10,bb_app.g__updateRate);
		controller.resume();
		assertFalse(bb_director.g_activity.m__isPaused);
		assertEquals(60,bb_app.g__updateRate);
		tapNode(((c_TitleScene)scene()).m_playButton);
		// Back on the level list goes to the title once and does not close the app.
		key(KeyEvent.KEYCODE_BACK);
		idle(200);
		assertTrue(scene() instanceof c_TitleScene);
		assertFalse(activity.isFinishing());
	}
}
