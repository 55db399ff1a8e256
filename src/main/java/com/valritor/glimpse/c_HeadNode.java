package com.valritor.glimpse;

/**
 * Ring head of c_List: it starts as its own successor and predecessor, so an empty list is a ring
 * of one.
 */
class c_HeadNode extends c_Node2{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
