/*
 * Walks c_Node objects in order: it holds the next node, and NextObject returns that node while
 * advancing through NextNode until null ends the walk.
 */
package com.valritor.glimpse;

class c_NodeEnumerator extends Object{
	c_Node m_node=null;
	public final c_NodeEnumerator m_NodeEnumerator_new(c_Node t_node){
		this.m_node = t_node;
		return this;
	}
	public final c_NodeEnumerator m_NodeEnumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_Node p_NextObject(){
		c_Node t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t;
	}
}
