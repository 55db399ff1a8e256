/*
 * Map keyed by strings, ordered by String.compareTo: lexicographic by UTF-16 code unit, with a
 * negative, zero or positive result.
 */
package com.valritor.glimpse;

class c_StringMap2 extends c_Map4{
	public final c_StringMap2 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
