/*
 * A list of strings built on the generic array list, adding only a constructor.
 */
package com.valritor.glimpse;

class c_StringArrayList extends c_ArrayList10{
	public final c_StringArrayList m_StringArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
}
