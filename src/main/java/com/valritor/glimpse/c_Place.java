/*
 * Square c_Node2d of side t_idealSize that carries a lock flag and an optional c_Tile, and stacks
 * two centred round sprites when it is filled.
 */
package com.valritor.glimpse;

class c_Place extends c_Node2d{
	boolean m_isLocked=false;
	c_Tile m_tile=null;
	public final c_Place m_Place_new(float t_idealSize,boolean t_isFilled){
		super.m_Node2d_new();
		p_setSize(t_idealSize,t_idealSize,true,true);
		if(t_isFilled){
			c_Sprite t_sprite=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("button_round_filled.png",1));
			t_sprite.p_setSize(p_width()-4.0f,p_height()-4.0f,true,true);
			t_sprite.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			t_sprite.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
			// The grey sprite is 4 units smaller and gets zOrder 1, so it sorts after the
			// full-size sprite (zOrder 0) and is drawn over it, leaving a 2-unit ring of the
			// full-size sprite showing.
			p_addChild2(t_sprite,1);
			t_sprite=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("button_round_filled.png",1));
			t_sprite.p_setSize(p_width()-0.0f,p_height()-0.0f,true,true);
			t_sprite.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			p_addChild(t_sprite);
		}
		return this;
	}
	public final c_Place m_Place_new2(){
		super.m_Node2d_new();
		return this;
	}
}
