/*
 * Builds the title screen and routes touches among its controls: a background, the play, sound and
 * language buttons, and a reset label with its dialog only when every level is unlocked. Labels
 * are looked up in c_TextManager by c_Data.m_language. Play and language replace the scene, and
 * reset opens the dialog, whose callback can erase saved data.
 */
package com.valritor.glimpse;

class c_TitleScene extends c_Scene implements c_IDialogCallback {
	c_PlayButton m_playButton=null;
	c_SoundButton m_soundButton=null;
	c_Sprite m_languageButton=null;
	c_Label m_resetButton=null;
	c_ResetDialog m_resetDialog=null;
	public final c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		boolean t_allLevelsUnlocked=c_Data.m_allLevelsUnlocked();
		c_Sprite t_bg=(new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg.png",1)));
		t_bg.p_setPosition(p_width()*.50f,p_height()*.50f);
		// Using the larger ratio makes the background cover the whole screen, cropping one axis
		// rather than leaving bars.
		t_bg.p_resizeBy2(bb_math.g_Max2(p_width()/t_bg.p_width(),p_height()/t_bg.p_height()),true,true);
		p_addChild(t_bg);
		float t_bigHeight=p_height()*.10f;
		// The play button is six times its height wide, capped at 80% of the screen width.
		m_playButton=(new c_PlayButton().m_PlayButton_new(bb_math.g_Min2(t_bigHeight*6.0f,p_width()*.80f),t_bigHeight,c_TextManager.m_play[c_Data.m_language]));
		m_playButton.p_setPosition(p_width()*.50f,p_height()*.35f);
		p_addChild(m_playButton);
		m_soundButton=(new c_SoundButton().m_SoundButton_new(t_bigHeight*.75f,t_bigHeight*.75f,c_ImageManager.m_COLOR_WHITE));
		m_soundButton.p_setPosition(p_width()*.50f,p_height()*.55f);
		p_addChild(m_soundButton);
		m_languageButton=(new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/globe.png",1,c_Image.m_DefaultFlags)));
		m_languageButton.p_setSize(p_height()*.07f,p_height()*.07f,true,true);
		m_languageButton.p_setPosition(p_width()*.50f,p_height()*.67f);
		p_addChild(m_languageButton);
		c_Label t_languageLabel=(new c_Label().m_Label_new(c_TextManager.m_languageLabel[c_Data.m_language].toLowerCase(),bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,""));
		t_languageLabel.p_resizeBy2((m_languageButton.p_height()*.50f)/t_languageLabel.p_height(),true,true);
		t_languageLabel.p_setAnchorPoint(.50f,.0f);
		t_languageLabel.p_setPosition(m_languageButton.p_x(),m_languageButton.p_bottom());
		p_addChild(t_languageLabel);
		if(t_allLevelsUnlocked){
			m_resetButton=(new c_Label().m_Label_new(c_TextManager.m_reset[c_Data.m_language],bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
			m_resetButton.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_RED);
			m_resetButton.p_resizeBy2((p_height()*.04f)/m_resetButton.p_height(),true,true);
			m_resetButton.p_setPosition(p_width()*.50f,p_height()*.92f);
			p_addChild(m_resetButton);
			p_addChild((m_resetDialog=new c_ResetDialog().m_ResetDialog_new(p_width(),p_height(),this)));
		}
		return this;
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// While the dialog is shown it receives all input, so the buttons behind it can't be
		// touched.
		if(m_resetDialog!=null && m_resetDialog.m_shown){
			return m_resetDialog.p_receiveInput();
		}
		// Key 27, joystick button 6 or a back press take the else branch, which swallows the input
		// and exits only when isBackPressed(false) reports a press.
		if(bb_input.g_KeyHit(27)==0 && bb_input.g_JoyHit(6,0)==0 && !bb_director.g_activity.p_isBackPressed(true)){
			if(bb_input.g_TouchHit(0)!=0){
				if(m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
					return true;
				}else{
					if(m_soundButton.p_receiveInput()){
						return true;
					}else{
						// The reset label and dialog exist only if all levels were unlocked at
						// construction, and hiding the label after an erase also shuts off this
						// branch.
						if(m_resetButton!=null && m_resetButton.p_visible() && m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
							bb_director.g_soundManager.p_playSound(0,-1,1.0f);
							m_resetDialog.p_show(true);
							return true;
						}else{
							if(m_languageButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
								bb_director.g_soundManager.p_playSound(0,-1,1.0f);
								bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
								return true;
							}
						}
					}
				}
			}
		}else{
			if(bb_director.g_activity.p_isBackPressed(false)){
				bb_director.g_activity.p_exitApp();
			}
			return true;
		}
		return false;
	}
	public final void p_onDialogButtonPressed(c_Node2d t_source,int t_button){
		// Only button 2 erases; any other button leaves the data and the reset label unchanged.
		if(t_button==2){
			c_Data.m_eraseData();
			m_resetButton.p_visible2(false);
		}
	}
}
