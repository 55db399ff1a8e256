/*
 * A sprite button that toggles the global sound setting when touched. Its child icon shows the on
 * or off image and is scaled to 65% of the button's height and centred on it. Each accepted touch
 * flips the setting in the shared sound manager and then swaps the icon to match.
 */
package com.valritor.glimpse;

class c_SoundButton extends c_Sprite implements c_IUserInputReceiver{
	c_Sprite m_icon=null;
	public final c_SoundButton m_SoundButton_new(float t_w,float t_h,int[] t_color){
		super.m_Sprite_new(c_ImageManager.m_getCached("btn_green.png",1));
		p_setSize(t_w,t_h,true,true);
		c_Image t_image=null;
		if(bb_director.g_soundManager.p_soundEnabled2()){
			t_image=c_ImageManager.m_getCached("sound_on.png",1);
		}else{
			t_image=c_ImageManager.m_getCached("sound_off.png",1);
		}
		m_icon=(new c_Sprite()).m_Sprite_new(t_image);
		m_icon.p_setColor2(t_color);
		// The scale factor makes the icon 65% of the button height. For example, h=100 and a
		// 200-pixel icon give 0.325, a 65-pixel icon.
		m_icon.p_resizeBy2(t_h*.65f/m_icon.p_height(),true,true);
		// Children are drawn relative to the parent's top-left corner, so half the width and
		// height is the button's centre.
		m_icon.p_setPosition(t_w*.5f,t_h*.5f);
		p_addChild(m_icon);
		return this;
	}
	public final c_SoundButton m_SoundButton_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_setSoundImage(){
		if(bb_director.g_soundManager.p_soundEnabled2()){
			m_icon.p_setImage(c_ImageManager.m_getCached("sound_on.png",1),true,true);
		}else{
			m_icon.p_setImage(c_ImageManager.m_getCached("sound_off.png",1),true,true);
		}
		// p_setImage resets the icon to the image's natural size, so the 65% scaling has to be
		// applied again after each swap.
		m_icon.p_resizeBy2(p_height()*.65f/m_icon.p_height(),true,true);
	}
	public final boolean p_receiveInput(){
		if(p_visible() && bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			// The click plays before the toggle, so it is heard only when sound is being switched
			// off; playSound returns early while sound is disabled.
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			bb_director.g_soundManager.p_soundEnabled(!bb_director.g_soundManager.p_soundEnabled2());
			p_setSoundImage();
			return true;
		}
		return false;
	}
}
