/*
 * Builds a fixed row of three white tiles sized from the given height, and recolours them on each
 * p_setCharge call, starting at charge 0.
 */
package com.valritor.glimpse;

/**
 * Shots-left indicator: a row of three cells, the first `charge` of them lit.
 */
class c_Battery extends c_Node2d{
	c_Sprite[] m_cells=new c_Sprite[3];
	public final c_Battery m_Battery_new(float t_height){
		super.m_Node2d_new();
		// Each cell is 0.6 of the height wide with 0.25-height gaps; height 20 gives 12-wide
		// cells, 5-wide gaps and a total width of 46.
		float t_cw=t_height*0.6f;
		float t_gap=t_height*0.25f;
		p_setSize(3.0f*t_cw+2.0f*t_gap,t_height,true,true);
		for(int t_i=0;t_i<3;t_i=t_i+1){
			m_cells[t_i]=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
			m_cells[t_i].p_setAnchorPoint(0.0f,0.0f);
			m_cells[t_i].p_setSize(t_cw,t_height,true,true);
			m_cells[t_i].p_setPosition((float)(t_i)*(t_cw+t_gap),0.0f);
			p_addChild(m_cells[t_i]);
		}
		p_setCharge(0);
		return this;
	}
	public final void p_setCharge(int t_charge){
		for(int t_i=0;t_i<3;t_i=t_i+1){
			// A charge of 0 or less greys every cell and one above 3 lights all three; charge 2
			// lights cells 0 and 1.
			if(t_i<t_charge){
				m_cells[t_i].p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
			}else{
				m_cells[t_i].p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
			}
		}
	}
}
