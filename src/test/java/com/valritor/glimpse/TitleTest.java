/*
 * Tests the title screen: the sound toggle and its saved preference, the way to the language and
 * level screens, which keys leave the app, and the reset button that appears once all levels are
 * unlocked. title casts the active scene, and restarts show which state is read back from storage.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

/** Title screen and progress reset. */
public class TitleTest extends GameTestBase{
	c_TitleScene title(){
		return (c_TitleScene)scene();
	}

	@Test
	public void titleTogglesSoundOpensLanguagesAndLevelsAndBackExits(){
		startIn(0);
		assertTrue(bb_director.g_soundManager.p_soundEnabled2());
		tapNode(title().m_soundButton);
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		restart();
		// The toggle is saved under sound_enabled and read back after the restart.
		assertFalse(bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true));
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		tapNode(title().m_soundButton);
		assertTrue(bb_director.g_soundManager.p_soundEnabled2());
		tapNode(title().m_languageButton);
		assertTrue(scene() instanceof c_LanguageScene);
		tapNode(((c_LanguageScene)scene()).m_buttons[0]);
		tapNode(title().m_playButton);
		assertTrue(scene() instanceof c_LevelScene);
		key(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(scene() instanceof c_TitleScene);
		// Escape and Select on the title leave it where it is; only Back finishes the activity.
		key(KeyEvent.KEYCODE_ESCAPE);
		key(KeyEvent.KEYCODE_BUTTON_SELECT);
		assertTrue(scene() instanceof c_TitleScene);
		assertFalse(activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resetShowsWhenAllUnlockedAndErasesOnlyThisLanguageOnConfirm(){
		startIn(0);
		// No reset button exists until all levels are unlocked.
		assertNull(title().m_resetButton);
		c_Data.m_unlockLevel(1);
		c_Data.m_unlockLevel(2);
		c_Data.m_updateWordStatus(0,0,1);
		// Progress in language pack 1 is set to check that a reset leaves other languages alone.
		c_Data.m_getLangPack(1).p_AddPrim2("l_1",1);
		c_Data.m_saveData();
		restart();
		c_ResetDialog dialog=title().m_resetDialog;
		tapNode(title().m_resetButton);
		idle(300);
		assertTrue(dialog.m_shown);
		// Button 0 cancels, and nothing is erased.
		tapNode(dialog.m_buttons.p_Get2(0));
		assertFalse(dialog.m_shown);
		assertEquals(1,c_Data.m_getLevelStatus2(2));
		assertEquals(1,c_Data.m_getDoneCount(0));
		tapNode(title().m_resetButton);
		idle(300);
		// Button 2 confirms: level 2 locks again, the done count drops to 0, the button hides, and
		// after a restart it is not created.
		tapNode(dialog.m_buttons.p_Get2(2));
		assertFalse(title().m_resetButton.p_visible());
		assertEquals(0,c_Data.m_getLevelStatus2(2));
		assertEquals(0,c_Data.m_getDoneCount(0));
		restart();
		assertNull(title().m_resetButton);
		// Pack 1's progress survives the reset.
		assertEquals(1,c_Data.m_getLevelStatus(1,c_Data.m_getLangPack(1)));
	}
}
