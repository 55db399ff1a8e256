/*
 * Tree node keyed by int that holds a c_DisplayMode, with left, right and parent links; the
 * constructor leaves both children null.
 */
package com.valritor.glimpse;

class c_Node3 extends Object{
	int m_key=0;
	c_Node3 m_right=null;
	c_Node3 m_left=null;
	c_DisplayMode m_value=null;
	int m_color=0;
	c_Node3 m_parent=null;
	public final c_Node3 m_Node_new(int t_key,c_DisplayMode t_value,int t_color,c_Node3 t_parent){
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node3 m_Node_new2(){
		return this;
	}
}
