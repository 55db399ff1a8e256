/*
 * A node sized to its background sprite that, while pressed, sits shifted by the pressed offset
 * and plays the click sound on press; p_isHit accepts touches only while it is visible and
 * enabled.
 */
package com.valritor.glimpse;

class c_Button extends c_Node2d{
	c_Sprite m__bg=null;
	public final void p_setImage2(c_Image image){
		// The first image creates the sprite, centres it and sizes the button to it; later images
		// keep the sprite's current size.
		if(m__bg==null){
			m__bg=new c_Sprite().m_Sprite_new(image);
			p_setSize(m__bg.p_width(),m__bg.p_height(),true,true);
			m__bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			p_addChild(m__bg);
		}else{
			float oldW=m__bg.p_width();
			float oldH=m__bg.p_height();
			m__bg.p_setImage(image,true,true);
			m__bg.p_setSize(oldW,oldH,true,true);
		}
	}
	public final c_Button m_Button_new2(c_Image image){
		super.m_Node2d_new();
		p_setImage2(image);
		return this;
	}
	float m__pressedOffsetX=2.0f;
	float m__pressedOffsetY=2.0f;
	public final c_Button m_Button_new(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setPressedOffset(float x,float y){
		m__pressedOffsetX=x;
		m__pressedOffsetY=y;
	}
	int m__id=0;
	boolean m__enabled=true;
	public final boolean p_isHit(float x,float y){
		// Padding is a fraction of size: 0.1 on a 200-wide button widens the hit area by 20 on each
		// side.
		return (p_visible() && m__enabled) && p_containsPoint2(x,y,m__touchPaddingX * p_width(),m__touchPaddingY * p_height());
	}
	float m__touchPaddingX=0.0f;
	float m__touchPaddingY=0.0f;
	boolean m__pressed=false;
	public void p_setPressed(boolean state){
		// Repeating the current state returns here, so the offset is never applied twice and each
		// release undoes exactly one press.
		if(m__pressed==state){
			return;
		}
		m__pressed=state;
		if(state){
			p_setPosition(p_x()+m__pressedOffsetX,p_y()+m__pressedOffsetY);
			// No sound is played when the id is -99.
			if(m__clickSound!=-99){
				bb_director.g_soundManager.p_playSound(m__clickSound,-1,1.0f);
			}
		}else{
			p_setPosition(p_x()-m__pressedOffsetX,p_y()-m__pressedOffsetY);
		}
	}
	public final boolean p_isPressed(){
		return m__pressed;
	}
	int m__clickSound=bb_button.g_BUTTON_CLICK_SOUND;
}
