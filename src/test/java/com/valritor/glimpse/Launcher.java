package com.valritor.glimpse;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.JUnitCore;

/**
 * Starts MonkeyGame under Robolectric as a new install, prints the active screen, chooses English,
 * then starts the app again and prints the screen it opens with; there presses Esc, which the title
 * consumes, then Back, which closes the app.
 */
public class Launcher extends GameTestBase{
	public static void main(String[] args){
		System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch(){
		start();
		idle(3000);
		System.out.println("Active screen: "+scene().getClass().getSimpleName());
		tapNode(((c_LanguageScene)scene()).m_buttons[0]);
		System.out.println("After choosing English: "+scene().getClass().getSimpleName());
		restart();
		idle(3000);
		System.out.println("After a restart: "+scene().getClass().getSimpleName());
		key(KeyEvent.KEYCODE_ESCAPE);
		System.out.println("After Esc: "+scene().getClass().getSimpleName()+", closing: "+activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		System.out.println("After Back: closing: "+activity.isFinishing());
	}
}
