// Stands in for the cross-promotion ad service (the type of bb_.g_adManager): one fixed offer,
// offered until it is clicked or snoozed.
package com.valritor.glimpse;

class c_AdManager{
	boolean m_done=false;
	public final c_AdManager m_AdManager_new(){
		return this;
	}
	public final boolean p_chooseNextAd(){
		return !m_done;
	}
	public final String p_adTitle(){
		return "Valritor Puzzles";
	}
	public final String p_adText(){
		return "Try our new puzzle game!";
	}
	public final int p_adCoins(){
		return 20;
	}
	public final String p_appId(){
		return "com.valritor.puzzles";
	}
	public final void p_setAdClicked(){
		m_done=true;
	}
	public final void p_snoozeAd(){
		m_done=true;
	}
}
