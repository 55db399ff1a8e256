package com.valritor.glimpse;

/**
 * Where one frame of an image sits in its surface.
 */
class c_Frame extends Object{
	int m_x=0;
	int m_y=0;
	public final c_Frame m_Frame_new(int t_x,int t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
}
