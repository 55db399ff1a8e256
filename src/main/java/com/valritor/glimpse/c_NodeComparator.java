/*
 * Orders c_Node2d objects by ascending zOrder through subtraction; comparing zOrder 1 with zOrder
 * 3 gives -2.
 */
package com.valritor.glimpse;

class c_NodeComparator extends c_IComparator{
	public final c_NodeComparator m_NodeComparator_new(){
		super.m_IComparator_new();
		return this;
	}
	public final int p_Compare3(Object t_obj1,Object t_obj2){
		return bb_std_lang.as(c_Node2d.class,t_obj1).p_zOrder()-bb_std_lang.as(c_Node2d.class,t_obj2).p_zOrder();
	}
}
