/*
 * Builds a dialog node with a dark background sprite, a message label, an arrow button container
 * and a green round OK button. Showing or hiding fades the background's alpha to 0.92 or to 0.
 * Each button is visible only when the dialog is shown and its flag in a per-button list is 1.
 * When the fade ends, its completion callback reapplies the final state. Input turns escape,
 * joystick button 6, the back button or a touch on a visible button into a callback carrying a
 * button index.
 */
package com.valritor.glimpse;

class c_MessageDialog extends c_Node2d implements c_IActionCallback,c_IUserInputReceiver{
	c_Sprite m_bg;
	c_Label m_msgText;
	c_ArrayList4 m_buttons;
	c_IntArrayList m_btnVisibility;
	boolean m_shown;
	float m_buttonsY;
	c_IDialogCallback m_callback;
	boolean m_autoHide;
	public c_MessageDialog(){
		m_bg=null;
		m_msgText=null;
		m_buttons=null;
		m_btnVisibility=null;
		m_shown=false;
		m_buttonsY=0.8f;
		m_callback=null;
		m_autoHide=true;
	}
	/**
	 * Only index 1, the OK button, is repositioned: it is centred horizontally at m_buttonsY (0.8)
	 * of the height.
	 */
	public final void p_arrangeButtons(){
		for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
			c_Node2d t_n=m_buttons.p_Get2(t_i);
			boolean t_show=false;
			if(m_shown && m_btnVisibility.p_GetInt(t_i)==1){
				t_show=true;
			}
			t_n.p_visible2(t_show);
		}
		m_buttons.p_Get2(1).p_setPosition(p_width()*0.5f,p_height()*m_buttonsY);
	}
	public void p_finalizeAppearance(){
		//generic command, which can be implemented by subclasses also
		if(m_shown){
			// Reached again when a fade completes, so after showing, the text and flagged buttons
			// appear only once the background has faded in.
			m_msgText.p_visible2(true);
			for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
				m_buttons.p_Get2(t_i).p_visible2(m_btnVisibility.p_Get2(t_i).p_ToInt()==1);
			}
		}else{
			// After a hide fade completes, this makes the whole node invisible once the background
			// is transparent.
			p_visible2(false);
		}
	}
	public void p_show(boolean t_visible){
		// Stops any running fade and settles the previous state before m_shown changes, so an
		// interrupted fade leaves nothing half shown.
		m_bg.p_removeAllActions();
		p_finalizeAppearance();
		m_shown=t_visible;
		if(t_visible){
			p_visible2(true);
			// The background restarts from transparent; the text and buttons stay as they were
			// until the fade calls back.
			m_bg.p_setAlpha(0.0f,true);
			m_bg.p_addAction(new c_FadeAction().m_FadeAction_new(0.92f,0.2f,this));
		}else{
			// Hiding clears the text and buttons at once, while the node itself disappears only
			// when the fade-out ends.
			m_msgText.p_visible2(false);
			for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
				m_buttons.p_Get2(t_i).p_visible2(false);
			}
			m_bg.p_setAlpha(0.92f,true);
			m_bg.p_addAction(new c_FadeAction().m_FadeAction_new(.0f,0.2f,this));
		}
	}
	public final c_MessageDialog m_MessageDialog_new(float t_w,float t_h,
		c_IDialogCallback t_callback){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		p_setAnchorPoint(0.0f,0.0f);
		m_bg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_black.png",
			1));
		m_bg.p_setAnchorPoint(0.0f,0.0f);
		m_bg.p_setSize(t_w,t_h,true,true);
		p_addChild(m_bg);
		// The scale argument makes one line of the thin font 7% of the dialog height.
		m_msgText=new c_Label().m_Label_new(" ",bb_.g_thinFont,t_h*0.07f/bb_.g_thinFont.p_GetFontHeight(),
			2,false,false,t_w*0.9f,0.0f,"");
		m_msgText.p_setPosition(t_w*0.5f,t_h*0.4f);
		p_addChild(m_msgText);
		c_Sprite t_okButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("circle_filled.png",
			1));
		// Scaling by the smaller ratio keeps the OK button within both 15% of the height and 25%
		// of the width.
		t_okButton.p_resizeBy2(bb_math.g_Min2(t_h*0.15f/t_okButton.p_height(),t_w*0.25f/t_okButton.p_width()
			),true,true);
		t_okButton.p_setColor2(c_ImageManager.m_COLOR_DOTS_GREEN);
		c_Label t_label=new c_Label().m_Label_new(c_TextManager.m_ok[c_Data.m_language],
			bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_label.p_resizeBy2(t_okButton.p_height()*0.5f/t_label.p_height(),true,true);
		t_label.p_setPosition(t_okButton.p_width()*0.5f,t_okButton.p_height()*0.530000f);
		t_okButton.p_addChild(t_label);
		p_addChild(t_okButton);
		c_Node2d t_btnCont=new c_Node2d().m_Node2d_new();
		float t_btnSize=t_h*0.08f;
		t_btnCont.p_setSize(t_btnSize,t_btnSize,true,true);
		t_btnCont.p_setAnchorPoint(0.0f,0.0f);
		c_Sprite t_arrow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("arrow.png",
			1));
		t_arrow.p_resizeBy2(t_btnCont.p_height()*0.5f/t_arrow.p_height(),true,true);
		t_arrow.p_setPosition(t_btnCont.p_width()*0.45f,t_btnCont.p_height()*0.5f);
		t_btnCont.p_addChild(t_arrow);
		p_addChild(t_btnCont);
		// Index order matters: 0 is the arrow container and 1 is the OK button. These indices
		// match the visibility list and the index passed to the callback.
		m_buttons=new c_ArrayList4().m_ArrayList_new();
		m_buttons.p_Add2(t_btnCont);
		m_buttons.p_Add2(t_okButton);
		m_btnVisibility=new c_IntArrayList().m_IntArrayList_new();
		m_btnVisibility.p_AddInt(1);
		m_btnVisibility.p_AddInt(1);
		p_arrangeButtons();
		m_callback=t_callback;
		// The dialog starts hidden, which also starts a fade-out on the background.
		p_show(false);
		return this;
	}
	public final c_MessageDialog m_MessageDialog_new2(){
		super.m_Node2d_new();
		return this;
	}
	public void p_onActionComplete(c_Action t_caller,c_Node2d t_node){
		if((bb_std_lang.as(c_FadeAction.class,t_caller))!=null){
			p_finalizeAppearance();
		}
	}
	public final void p_setButtonVisibility(int t_btn,int t_vis){
		m_btnVisibility.p_SetInt(t_btn,t_vis);
		p_arrangeButtons();
	}
	public final boolean p_receiveInput(){
		// Escape (key 27), joystick button 6 or the back button hides the dialog and reports index
		// 0, the same as the arrow button.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_show(false);
			m_callback.p_onDialogButtonPressed(this,0);
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
				c_Node2d t_btn=m_buttons.p_Get2(t_i);
				// Hidden buttons are skipped, and the first visible button under the touch wins.
				if(t_btn.p_visible() && t_btn.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					if(m_autoHide || t_i<=1){
						//always hide the dialog after pressing button 0 or 1
						p_show(false);
					}
					m_callback.p_onDialogButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
