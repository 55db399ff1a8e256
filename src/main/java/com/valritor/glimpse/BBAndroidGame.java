/*
 * Connects the Activity to the app object. The constructor registers itself as the shared instance
 * and builds a View. The View's first size change sets created, calls the app's OnCreate and posts
 * a self-reposting frame Runnable on the main Looper. Each frame runs OnUpdate, zeroes the hit
 * counters and invalidates the View, so onDraw runs OnRender between the renderer's BeginRender
 * and EndRender. Touch and key events fill the arrays that bb_input reads, and lifecycle calls
 * reach the app only once created is set.
 */
package com.valritor.glimpse;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The Android glue: owns the game View, runs the frame loop on the main Looper at the rate that
 * bb_app.g_SetUpdateRate sets, and counts the input that bb_input reads.
 */
class BBAndroidGame{
	/**
	 * Set in the constructor and returned by AndroidGame(), so static helpers always reach the
	 * most recently constructed instance.
	 */
	static BBAndroidGame _androidGame;
	Activity activity;
	GameView view;
	Handler handler=new Handler(Looper.getMainLooper());
	/**
	 * Taken when this object is built, and used as the zero point of bb_app.g_Millisecs.
	 */
	long startMs=SystemClock.uptimeMillis();
	/**
	 * Stays false until the View first gets a size, and guards the calls into the app object so
	 * that none of them precedes OnCreate.
	 */
	boolean created;
	/**
	 * All four touch arrays are indexed by pointer id, and onTouchEvent never stores ids of 32 or
	 * more.
	 */
	boolean[] touchDown=new boolean[32];
	int[] touchHit=new int[32];
	float[] touchX=new float[32],touchY=new float[32];
	// Monkey key codes 0..255, then joystick buttons at 256+unit*32+button.
	int[] keyHit=new int[512];

	Runnable frame=new Runnable(){
		public void run(){
			bb_app.g__app.p_OnUpdate();
			// The counters are cleared only after OnUpdate, so a press that arrives between frames
			// is seen by the next update and then dropped.
			java.util.Arrays.fill(touchHit,0);
			java.util.Arrays.fill(keyHit,0);
			view.invalidate();
			// The delay is 1000 divided by the rate in integer arithmetic, with rates below 1
			// treated as 1: 60 Hz gives 16 ms and 0 gives 1000 ms.
			handler.postDelayed(this,1000/Math.max(bb_app.g__updateRate,1));
		}
	};

	BBAndroidGame(Activity activity){
		_androidGame=this;
		this.activity=activity;
		view=new GameView(activity);
	}

	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}

	Activity GetActivity(){
		return activity;
	}

	View GetGameView(){
		return view;
	}

	InputStream OpenInputStream(String path){
		try{
			return activity.getAssets().open(path);
		}catch(Exception e){
			return null;
		}
	}

	String LoadString(String path){
		InputStream in=OpenInputStream(path);
		if(in==null) return "";
		try{
			return new String(in.readAllBytes(),"UTF-8");
		}catch(Exception e){
			return "";
		}
	}

	int LoadSound(String path,SoundPool pool){
		// SoundPool loads by file path: the asset is copied to the cache folder first.
		InputStream in=OpenInputStream(path);
		if(in==null) return 0;
		try{
			// Slashes become underscores so a nested asset path maps to one flat file name:
			// "sfx/click.wav" becomes "sfx_click.wav".
			File file=new File(activity.getCacheDir(),path.replace('/','_'));
			OutputStream out=new FileOutputStream(file);
			out.write(in.readAllBytes());
			out.close();
			in.close();
			// The caller gets the pool's load result at priority 1, or 0 when any step above
			// fails.
			return pool.load(file.getPath(),1);
		}catch(Exception e){
			return 0;
		}
	}

	MediaPlayer OpenMedia(String path){
		try{
			AssetFileDescriptor fd=activity.getAssets().openFd(path);
			MediaPlayer player=new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());
			player.prepare();
			fd.close();
			return player;
		}catch(Exception e){
			return null;
		}
	}

	void Suspend(){
		if(!created) return;
		bb_app.g__app.p_OnSuspend();
		bb_audio.g_Audio().Suspend();
	}

	void Resume(){
		if(!created) return;
		bb_app.g__app.p_OnResume();
		bb_audio.g_Audio().Resume();
	}

	void Destroy(){
		handler.removeCallbacks(frame);
		if(created) bb_audio.g_Audio().OnDestroy();
	}

	boolean KeyDown(int keyCode){
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			// The back key returns true even before creation, so MonkeyGame never passes it on to
			// the Activity's default handling.
			if(created) bb_app.g__app.p_OnBack();
			return true;
		case KeyEvent.KEYCODE_ESCAPE:
			// Escape counts as key code 27, and Select counts as joystick unit 0 button 6 (slot
			// 262).
			keyHit[27]+=1;
			return true;
		case KeyEvent.KEYCODE_BUTTON_SELECT:
			keyHit[256+6]+=1;
			return true;
		}
		// Any other key returns false so the Activity can handle it.
		return false;
	}

	class GameView extends View{
		GameView(Activity activity){
			super(activity);
			setFocusable(true);
		}

		protected void onSizeChanged(int w,int h,int oldw,int oldh){
			// Only the first size change creates the app, and later ones just notify OnResize.
			if(created){
				bb_app.g__app.p_OnResize();
				return;
			}
			created=true;
			bb_app.g__app.p_OnCreate();
			// The first frame is posted after OnCreate, so OnUpdate never runs before it.
			handler.post(frame);
		}

		protected void onDraw(Canvas canvas){
			if(!created) return;
			gxtkGraphics.BeginRender(canvas);
			bb_app.g__app.p_OnRender();
			gxtkGraphics.EndRender();
		}

		public boolean onTouchEvent(MotionEvent event){
			int action=event.getActionMasked();
			int index=event.getActionIndex();
			int id=event.getPointerId(index);
			// Pointers with ids of 32 or more are consumed but not tracked.
			if(id>=32) return true;
			switch(action){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchDown[id]=true;
				touchHit[id]+=1;
				touchX[id]=event.getX(index);
				touchY[id]=event.getY(index);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				touchDown[id]=false;
				break;
			case MotionEvent.ACTION_MOVE:
				// A MOVE event carries every pointer, so each tracked position is refreshed here.
				// Down and up events concern only the pointer at the action index.
				for(int i=0;i<event.getPointerCount();++i){
					int pid=event.getPointerId(i);
					if(pid>=32) continue;
					touchX[pid]=event.getX(i);
					touchY[pid]=event.getY(i);
				}
				break;
			}
			return true;
		}
	}
}
