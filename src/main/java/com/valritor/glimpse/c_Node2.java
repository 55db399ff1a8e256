/*
 * Doubly linked list node holding a c_JSONDataItem between successor and predecessor links.
 */
package com.valritor.glimpse;

class c_Node2 extends Object{
	c_Node2 m__succ=null;
	c_Node2 m__pred=null;
	c_JSONDataItem m__data=null;
	/**
	 * Links itself in between t_pred and t_succ by rewiring both neighbours, so neither may be
	 * null.
	 */
	public final c_Node2 m_Node_new(c_Node2 t_succ,c_Node2 t_pred,c_JSONDataItem t_data){
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}
	public final c_Node2 m_Node_new2(){
		return this;
	}
}
