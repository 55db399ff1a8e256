/*
 * Static tables of UI text shared by the scenes; the title scene reads one-dimensional entries
 * such as m_play, m_reset and m_languageLabel by indexing with c_Data.m_language. Every field
 * starts null, so each table must be assigned before a scene indexes it.
 */
package com.valritor.glimpse;

class c_TextManager {
	static String[] m_play;
	static String[] m_reset;
	static String[] m_ok;
	static String[] m_install;
	static String[] m_remind;
	static String[] m_rate;
	static String[] m_rateInvitationStart;
	static String[] m_rateInvitationFree;
	static String[] m_rateInvitationWithCoins;
	static String[] m_locked;
	static String[][] m_hbSmallText;
	static String[][] m_hbBigText;
	static String[][] m_bravoText;
	static String[][] m_iapMsg;
	static String[] m_rechargeMsg;
	static String[] m_free;
	static String[] m_bonus;
	static String[] m_coins;
	static String[] m_eraseWarning;
	static String[] m_nextLevelUnlocked;
	static String[] m_level;
	static String[] m_chooseLevel;
	static String[] m_helpText;
	static String[] m_language;
	static String[] m_coinsAdded;
	static String[] m_instantRecharge;
	static String[] m_languageLabel;
}
