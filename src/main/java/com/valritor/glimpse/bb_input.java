/*
 * Reads the input arrays of the BBAndroidGame shared instance directly, with no range checks.
 * Touch indexes must be 0..31 and key slots 0..511, and hit counts cover only the presses since
 * the last frame.
 */
package com.valritor.glimpse;

class bb_input{
	public static int g_TouchHit(int t_index){
		return BBAndroidGame.AndroidGame().touchHit[t_index];
	}
	public static int g_TouchDown(int t_index){
		return BBAndroidGame.AndroidGame().touchDown[t_index] ? 1 : 0;
	}
	public static float g_TouchX(int t_index){
		return BBAndroidGame.AndroidGame().touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return BBAndroidGame.AndroidGame().touchY[t_index];
	}
	public static int g_KeyHit(int t_key){
		return BBAndroidGame.AndroidGame().keyHit[t_key];
	}
	public static int g_JoyHit(int t_button,int t_unit){
		// Unit 0 button 6 maps to slot 262, the one that the Select key fills.
		return BBAndroidGame.AndroidGame().keyHit[256+t_unit*32+t_button];
	}
}
