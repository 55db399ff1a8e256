/*
 * Tree node keyed by String that holds a String value, with left, right and parent links; the
 * constructor leaves both children null.
 */
package com.valritor.glimpse;

class c_Node6 extends Object{
	String m_key="";
	c_Node6 m_right=null;
	c_Node6 m_left=null;
	String m_value="";
	int m_color=0;
	c_Node6 m_parent=null;
	public final c_Node6 m_Node_new(String t_key,String t_value,int t_color,c_Node6 t_parent){
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node6 m_Node_new2(){
		return this;
	}
}
