package com.valritor.glimpse;

class bb_director{
	static c_MainActivity g_activity;
	static c_SharedPreferences g_sharedPreferences;
	static c_SoundManager g_soundManager;
	static c_Scene g_activeScene;
	static c_ArrayList g_sceneStack;
	static boolean g_invalidated;
	static boolean g_onlyDrawInvalidated;
	static int g_NORMAL_FPS;
	static int g_PAUSED_FPS;
	static float g_scrollThreshold;
	/**
	 * Makes the scene the active one: t_destroyOld calls the old scene's p_onDestroy, t_create
	 * the new scene's p_onCreate.
	 */
	public static int g_replaceScene(c_Scene t_scene,boolean t_destroyOld,boolean t_create){
		if(t_destroyOld && g_activeScene!=null){
			g_activeScene.p_onDestroy();
		}
		g_activeScene=t_scene;
		if(t_create){
			t_scene.p_onCreate();
		}
		g_invalidated=true;
		return 0;
	}
}
