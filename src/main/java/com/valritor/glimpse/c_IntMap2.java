/*
 * Map with int keys, ordered by lhs minus rhs; 3 against 5 gives -2.
 */
package com.valritor.glimpse;

class c_IntMap2 extends c_Map3{
	public final c_IntMap2 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
