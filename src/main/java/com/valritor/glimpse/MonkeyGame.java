package com.valritor.glimpse;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The launcher Activity: creates the game View and the glue, then runs the main module's
 * bbInit() and bbMain(). The app's OnCreate follows once the View has its size.
 */
public class MonkeyGame extends Activity{
	BBAndroidGame game;

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		game=new BBAndroidGame(this);
		setContentView(game.GetGameView());
		game.GetGameView().requestFocus();
		bb_.bbInit();
		bb_.bbMain();
	}

	protected void onPause(){
		super.onPause();
		game.Suspend();
	}

	protected void onResume(){
		super.onResume();
		game.Resume();
	}

	protected void onDestroy(){
		super.onDestroy();
		game.Destroy();
	}

	public boolean onKeyDown(int keyCode,KeyEvent event){
		return game.KeyDown(keyCode) || super.onKeyDown(keyCode,event);
	}
}
