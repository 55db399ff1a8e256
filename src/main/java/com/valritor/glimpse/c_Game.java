/*
 * Game entry activity: p_OnCreate sets up preferences, the image pool, fonts, sounds, saved data,
 * questions and purchases, then opens the first scene.
 */
package com.valritor.glimpse;

class c_Game extends c_MainActivity{
	public final c_Game m_Game_new(){
		super.m_MainActivity_new();
		return this;
	}
	public int p_OnCreate(){
		// Set before super.p_OnCreate() runs, so the preferences are already in place during the
		// parent's setup.
		bb_director.g_sharedPreferences=c_SharedPreferences.m_init();
		super.p_OnCreate();
		c_ImageManager.m_imagePool=new c_ImagePool().m_ImagePool_new();
		bb_.g_thinFont=c_BitmapFont.m_Load("fonts/thin.txt",false);
		bb_uigraphics.g_boldFont=c_BitmapFont.m_Load("fonts/bold.txt",false);
		bb_director.g_soundManager.p_loadSound(0,"sounds/click.wav",0,1.0f);
		bb_director.g_soundManager.p_loadSound(1,"sounds/found.wav",1,1.0f);
		bb_director.g_soundManager.p_loadSound(2,"sounds/shutter.wav",2,1.0f);
		// The question map is created before c_Data.m_loadData and c_Data.m_loadQuestions run.
		c_Data.m_questions=new c_StringMap3().m_StringMap_new();
		c_Data.m_loadData();
		// A negative m_language means no language is stored yet, so questions load only once one
		// has been chosen.
		if(c_Data.m_language>=0){
			c_Data.m_loadQuestions();
		}
		bb_purchasemanager.g_purchaseManager=new c_PurchaseManager().m_PurchaseManager_new(new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new());
		// The manager is created before the SKUs are added, and both come after the saved data has
		// loaded.
		bb_purchasemanager.g_purchaseManager.p_addProducts(c_Data.m_getAllSkus(),1);
		// The first run has no language yet, so it starts with the language choice.
		if(c_Data.m_language<0){
			bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
		}else{
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
		return 0;
	}
}
