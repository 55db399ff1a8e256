package com.valritor.glimpse;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts MonkeyGame under Robolectric for a few seconds of looper time and prints the active screen. */
@RunWith(RobolectricTestRunner.class)
public class Launcher{
	public static void main(String[] args){
		System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start(){
		Robolectric.buildActivity(MonkeyGame.class).setup();
		ShadowLooper.idleMainLooper(3,java.util.concurrent.TimeUnit.SECONDS);
		System.out.println("Active screen: "+bb_director.g_activeScene.getClass().getSimpleName());
	}
}
