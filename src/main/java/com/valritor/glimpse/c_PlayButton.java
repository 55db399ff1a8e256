/*
 * Lays out one c_Tile per character of t_text, upper-cased, in a row with gaps of 5% of the tile
 * size.
 */
package com.valritor.glimpse;

class c_PlayButton extends c_Node2d{
	public final c_PlayButton m_PlayButton_new(float t_width,float t_height,String t_text){
		super.m_Node2d_new();
		// n tiles plus n-1 gaps take size*(1.05n-0.05), so the tile size is limited by both height
		// and width. For example, width 300, height 100 and "PLAY" give min(100, 300/4.15), about
		// 72.3.
		float t_size=bb_math.g_Min2(t_height,t_width/(t_text.length()*1.05f-0.05f));
		float t_myWidth=t_size*((float)t_text.length())+0.05f*t_size*(float)(t_text.length()-1);
		p_setSize(t_myWidth,t_height,true,true);
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			c_Tile t_tile=(new c_Tile()).m_Tile_new(t_size,bb_std_lang.slice(t_text,t_i,t_i+1).toUpperCase());
			// Tile i is centred at size/2 plus i steps of 1.05*size.
			t_tile.p_setPosition(t_size*0.5f+(float)t_i*(t_size*1.05f),p_height()*0.5f);
			p_addChild(t_tile);
		}
		return this;
	}
	public final c_PlayButton m_PlayButton_new2(){
		super.m_Node2d_new();
		return this;
	}
}
