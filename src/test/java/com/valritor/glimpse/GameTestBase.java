package com.valritor.glimpse;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game as Android does and drives it with touches, keys and looper time. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages="com.valritor.glimpse")
abstract class GameTestBase{
	ActivityController<MonkeyGame> controller;
	MonkeyGame activity;

	@After
	public void resetStore(){
		BBMonkeyStore.purchaseResult=1;
	}

	void start(){
		controller=Robolectric.buildActivity(MonkeyGame.class).setup();
		activity=controller.get();
		idle(100);
	}

	/** Destroys the Activity and starts a new one, as a restart of the app does. */
	void restart(){
		controller.pause().stop().destroy();
		start();
	}

	/** Starts a new install and chooses a language on the language screen. */
	void startIn(int language){
		start();
		tapNode(((c_LanguageScene)scene()).m_buttons[language]);
	}

	void idle(long ms){
		ShadowLooper.idleMainLooper(ms,TimeUnit.MILLISECONDS);
	}

	c_Scene scene(){
		return bb_director.g_activeScene;
	}

	void touch(int action,float x,float y){
		long now=SystemClock.uptimeMillis();
		MotionEvent e=MotionEvent.obtain(now,now,action,x,y,0);
		activity.game.GetGameView().dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		idle(50);
		touch(MotionEvent.ACTION_UP,x,y);
		idle(50);
	}

	void tapNode(c_Node2d node){
		c_Point p=node.p_toScene(node.p_width()*.5f,node.p_height()*.5f);
		tap(p.m_x,p.m_y);
	}

	void key(int keyCode){
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,keyCode));
		idle(50);
	}

	/** Title (or level list), Play, the level-1 tile: the camera on its next unsolved word. */
	c_CameraScene openCamera(){
		if(scene() instanceof c_TitleScene){
			tapNode(((c_TitleScene)scene()).m_playButton);
		}
		tapNode(((c_LevelScene)scene()).m_levelList.m_tiles.p_Get2(0));
		return (c_CameraScene)scene();
	}
}
