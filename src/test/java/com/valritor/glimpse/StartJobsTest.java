package com.valritor.glimpse;

import static org.junit.Assert.*;

import org.junit.Test;

/** J1 start, J2 language choice. */
public class StartJobsTest extends GameTestBase{
	@Test
	public void firstRunShowsLanguageChoiceLaterRunsTheTitle(){
		start();
		assertTrue(scene() instanceof c_LanguageScene);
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
		assertTrue(c_Data.m_questions.p_Get("#1").startsWith("Ein Haustier"));
	}
}
