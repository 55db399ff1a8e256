/*
 * Builds a language picker: a background scaled to cover the scene, then one button per language
 * whose active flag is 1, stacked down from 20% of the height, with the current language in green
 * and the rest in orange. Touch input tests each built button. A hit plays a sound, stores and
 * saves the chosen language, reloads the questions and replaces this scene with the title scene.
 * Escape, joystick button 6 or the back key go through p_exitScene instead.
 */
package com.valritor.glimpse;

/**
 * One button per active language, named in that language; the current one is green.
 */
class c_LanguageScene extends c_Scene{
	/**
	 * Indexed by language number; slots of inactive languages stay null, and p_receiveInput skips
	 * them.
	 */
	c_LegacySimpleButton[] m_buttons=new c_LegacySimpleButton[6];
	public final c_LanguageScene m_LanguageScene_new(){
		super.m_Scene_new();
		c_Sprite t_bg=(new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg.png",1)));
		t_bg.p_setPosition(p_width()*.50f,p_height()*.50f);
		// The larger of the two ratios makes the background cover the whole scene and crop on one
		// axis; for a 800x600 scene and a 400x400 image the factor is max(2,1.5)=2.
		t_bg.p_resizeBy2(bb_math.g_Max2(p_width()/t_bg.p_width(),p_height()/t_bg.p_height()),true,true);
		p_addChild(t_bg);
		float t_h=p_height()*.08f;
		// Buttons are five heights wide but never wider than 80% of the scene.
		float t_w=bb_math.g_Min2(t_h*5.0f,p_width()*.80f);
		float t_y=p_height()*.20f;
		for(int t_i=0;t_i<6;t_i=t_i+1){
			if(c_Data.m_langActive[t_i]==1){
				int[] t_bgColor=c_ImageManager.m_COLOR_BRIGHTS_ORANGE;
				if(t_i==c_Data.m_language){
					t_bgColor=c_ImageManager.m_COLOR_BRIGHTS_GREEN;
				}
				m_buttons[t_i]=new c_LegacySimpleButton().m_LegacySimpleButton_new(t_w,t_h,c_TextManager.m_language[t_i],bb_uigraphics.g_boldFont,c_ImageManager.m_COLOR_WHITE,t_bgColor);
				m_buttons[t_i].p_setPosition(p_width()*.50f,t_y);
				p_addChild(m_buttons[t_i]);
				// Only active languages move y down, by 1.4 heights, so the buttons stay evenly
				// stacked with a 0.4-height gap.
				t_y+=t_h*1.4f;
			}
		}
		return this;
	}
	public final void p_exitScene(){
		// Without a language there is no title screen to go back to.
		if(c_Data.m_language>=0){
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}else{
			bb_director.g_activity.p_exitApp();
		}
	}
	public final boolean p_receiveInput(){
		// Children see the input first; once one of them has handled it, this scene does nothing
		// more.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<6;t_i=t_i+1){
				if(m_buttons[t_i]!=null && m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// The language is set before saving and before the questions load, so both the
					// saved data and the loaded questions use the new language.
					c_Data.m_setLanguage(t_i);
					c_Data.m_saveData();
					c_Data.m_loadQuestions();
					bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
					return true;
				}
			}
		}
		return false;
	}
}
