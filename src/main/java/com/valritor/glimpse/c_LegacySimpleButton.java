package com.valritor.glimpse;

/**
 * Plain w x h button: a tinted background with the text centred on it at half the height.
 */
class c_LegacySimpleButton extends c_Node2d{
	c_Sprite m_bg=null;
	c_Label m_label=null;
	public final c_LegacySimpleButton m_LegacySimpleButton_new(float t_w,float t_h,String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_bg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		m_bg.p_setAnchorPoint(0.0f,0.0f);
		m_bg.p_setSize(t_w,t_h,true,true);
		m_bg.p_setColor2(t_bgColor);
		p_addChild(m_bg);
		m_label=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		m_label.p_resizeBy2(t_h*0.5f/m_label.p_height(),true,true);
		// Long texts shrink to fit 90% of the width.
		if(m_label.p_width()>t_w*0.9f){
			m_label.p_resizeBy2(t_w*0.9f/m_label.p_width(),true,true);
		}
		m_label.p_setColor2(t_textColor);
		m_label.p_setPosition(t_w*0.5f,t_h*0.5f);
		p_addChild(m_label);
		return this;
	}
}
