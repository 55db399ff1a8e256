/*
 * Static front for app services: screen size, a millisecond clock, the update rate, asset text and
 * one saved-state string. All of them reach the BBAndroidGame shared instance, so they need it to
 * be constructed first.
 */
package com.valritor.glimpse;

import android.content.Context;
import android.os.SystemClock;

class bb_app{
	static c_App g__app;
	/**
	 * The frame Runnable reads this value on every frame, so a change applies from the next
	 * scheduled frame, and 0 or less runs at 1 Hz.
	 */
	static int g__updateRate;
	public static int g_DeviceWidth(){
		return BBAndroidGame.AndroidGame().GetGameView().getWidth();
	}
	public static int g_DeviceHeight(){
		return BBAndroidGame.AndroidGame().GetGameView().getHeight();
	}
	public static int g_Millisecs(){
		return (int)(SystemClock.uptimeMillis()-BBAndroidGame.AndroidGame().startMs);
	}
	public static int g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		return 0;
	}
	public static String g_LoadString(String t_path){
		return BBAndroidGame.AndroidGame().LoadString(t_path);
	}
	public static String g_LoadState(){
		// Returns "" when no state has been saved.
		return BBAndroidGame.AndroidGame().GetActivity().getSharedPreferences("gxtkAppState",Context.MODE_PRIVATE).getString("state","");
	}
	public static int g_SaveState(String t_state){
		// commit writes the value synchronously before returning.
		BBAndroidGame.AndroidGame().GetActivity().getSharedPreferences("gxtkAppState",Context.MODE_PRIVATE).edit().putString("state",t_state).commit();
		return 0;
	}
	public static int g_EndApp(){
		BBAndroidGame.AndroidGame().GetActivity().finish();
		return 0;
	}
}
