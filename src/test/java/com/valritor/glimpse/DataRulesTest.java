/*
 * Calls c_Data directly after the test base has started the game and checks the rules for levels,
 * words, battery, bought letters, purchase codes, language and the save encoding. Each test
 * asserts results and returned flags straight after a call.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;

import org.junit.Test;

/** c_Data's level, word, coin and battery rules and the save format. */
public class DataRulesTest extends GameTestBase{
	@Test
	public void levelsUnlockOnceAndCountOnlySolvedWords(){
		startIn(0);
		assertEquals(1,c_Data.m_getLevelStatus2(0));
		assertEquals(0,c_Data.m_getLevelStatus2(1));
		// Level 0 is unlocked from the start, so unlocking it returns false; level 1 unlocks once,
		// and a second call returns false.
		assertFalse(c_Data.m_unlockLevel(0));
		assertTrue(c_Data.m_unlockLevel(1));
		assertFalse(c_Data.m_unlockLevel(1));
		assertEquals(1,c_Data.m_getLevelStatus2(1));
		c_Data.m_updateWordStatus(0,1,1);
		c_Data.m_updateWordStatus(0,2,2);
		// A later status 0 does not undo word 1's status 1, and status 2 is not counted as done,
		// so level 0 counts one word.
		c_Data.m_updateWordStatus(0,1,0);
		c_Data.m_updateWordStatus(2,0,1);
		assertEquals(1,c_Data.m_getWordStatus(c_Data.m_getWordData2(c_Data.m_makeWordKey(0,1))));
		assertEquals(1,c_Data.m_getDoneCount(0));
		assertEquals(0,c_Data.m_getDoneCount(2));
		// From -1 the next unsolved word is 0; from 0 it skips word 1 (status 1) and word 2
		// (status 2) and gives 3, and once 3 is solved it gives 4.
		assertEquals(0,c_Data.m_getNextUnsolved(0,-1));
		assertEquals(3,c_Data.m_getNextUnsolved(0,0));
		c_Data.m_updateWordStatus(0,3,1);
		assertEquals(4,c_Data.m_getNextUnsolved(0,0));
	}

	@Test
	public void batteryLettersSkusAndLanguageKeepTheirBounds(){
		startIn(0);
		assertEquals(3,c_Data.m_getBatteryCharge());
		c_Data.m_addBatteryCharge(-5);
		// A change of -5 from 3 stops at 0 rather than going negative.
		assertEquals(0,c_Data.m_getBatteryCharge());
		c_Data.m_addPurchasedLetter(0,0,2);
		c_Data.m_addPurchasedLetter(0,0,1);
		c_Data.m_addPurchasedLetter(0,0,2);
		// Adding the same letter again is ignored, and the order of first adding is kept.
		assertEquals("[2,1]",c_Data.m_getPurchasedLetters(0,0).p_ToJSONString());
		assertEquals(250,c_Data.m_getSkuCoins("coins_250"));
		assertEquals(0,c_Data.m_getSkuCoins("coins_999"));
		// Languages 6 and -1 are both rejected, so the field and the saved "l" item stay at 0.
		c_Data.m_setLanguage(6);
		c_Data.m_setLanguage(-1);
		assertEquals(0,c_Data.m_language);
		assertEquals(0,c_Data.m_data.p_GetItem3("l",-1));
	}

	@Test
	public void wordDataReadsTheAnswerAndQuestionOfTheLanguage(){
		startIn(1);
		c_StringMap3 w=c_Data.m_getWordData(0,0);
		assertEquals("кошка",w.p_Get("a"));
		assertEquals("Домашний зверь, который мурлычет и ловит мышей",w.p_Get("q"));
		assertEquals("words/1/1.jpg",w.p_Get("p"));
		// Every character listed in the second argument is dropped and counted: one hyphen and one
		// space give "ICECREAMA" and 2.
		assertEquals("ICECREAMA",c_Data.m_getWordNoSpaces("ICE-CREAM A"," -"));
		assertEquals(2,c_Data.m_getSpaceCount("ICE-CREAM A"," -"));
	}

	@Test
	public void encodedSaveDecodesToTheSameJson(){
		start();
		c_JSONObject o=new c_JSONObject().m_JSONObject_new();
		o.p_AddPrim4("t","Ёжик \"в\" C:\\путь ÿ");
		o.p_AddPrim2("c",42);
		String json=o.p_ToJSONString();
		String enc=c_Data.m_encodeDataString(json);
		// The encoded form no longer contains the raw Cyrillic word, yet decoding gives back the
		// exact JSON, with its quotes, backslash and ÿ; an empty string decodes to "{}".
		assertFalse(enc.contains("Ёжик"));
		assertEquals(json,c_Data.m_decodeDataString(enc));
		c_JSONObject back=(c_JSONObject)c_JSONData.m_ReadJSON(c_Data.m_decodeDataString(enc));
		assertEquals("Ёжик \"в\" C:\\путь ÿ",back.p_GetItem2("t",""));
		assertEquals("{}",c_Data.m_decodeDataString(""));
	}
}
