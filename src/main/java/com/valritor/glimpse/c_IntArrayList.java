/*
 * Int-facing layer over the boxed list: values are wrapped in a new c_IntObject on add and on set,
 * and unwrapped on get.
 */
package com.valritor.glimpse;

class c_IntArrayList extends c_ArrayList7{
	public final c_IntArrayList m_IntArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
	public final void p_AddInt(int t_value){
		p_Add5((new c_IntObject()).m_IntObject_new(t_value));
	}
	public final int p_GetInt(int t_index){
		return p_Get2(t_index).p_ToInt();
	}
	public final void p_SetInt(int t_index,int t_value){
		p_RangeCheck(t_index);
		// Swaps in a fresh box instead of changing the old one, so a box fetched earlier keeps its
		// value.
		m_elements[t_index]=(new c_IntObject()).m_IntObject_new(t_value);
	}
}
