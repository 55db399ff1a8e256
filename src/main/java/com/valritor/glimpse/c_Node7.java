/*
 * Tree node keyed by String that holds a c_Product, with left, right and parent links; the
 * constructor leaves both children null.
 */
package com.valritor.glimpse;

class c_Node7 extends Object{
	String m_key="";
	c_Node7 m_right=null;
	c_Node7 m_left=null;
	c_Product m_value=null;
	int m_color=0;
	c_Node7 m_parent=null;
	public final c_Node7 m_Node_new(String t_key,c_Product t_value,int t_color,c_Node7 t_parent){
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node7 m_Node_new2(){
		return this;
	}
}
