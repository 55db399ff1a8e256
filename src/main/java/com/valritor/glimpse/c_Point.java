/*
 * Mutable pair of float coordinates; the no-argument constructor leaves it at the origin.
 */
package com.valritor.glimpse;

class c_Point extends Object{
	float m_x=.0f;
	float m_y=.0f;
	public final c_Point m_Point_new2(float t_x,float t_y){
		this.m_x = t_x;
		this.m_y = t_y;
		return this;
	}
	public final c_Point m_Point_new(){
		return this;
	}
}
