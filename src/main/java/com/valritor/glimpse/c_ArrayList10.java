/*
 * Growable list of boxed strings. Appends grow the backing array when it is full, and p_RemoveAt
 * shifts later items down so their order is kept.
 */
package com.valritor.glimpse;

/**
 * Array-backed list of boxed strings.
 */
class c_ArrayList10 extends c_IList10{
	c_StringObject[] m_elements=new c_StringObject[0];
	int m_size=0;
	public final c_ArrayList10 m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	public final boolean p_Add8(c_StringObject t_o){
		// When full, the capacity becomes size*2+10, so it goes 0, 10, 30, 70 and the first append
		// always allocates.
		if(m_size==bb_std_lang.length(m_elements)){
			m_elements=(c_StringObject[])bb_std_lang.resize(m_elements,m_size*2+10,c_StringObject.class);
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		return true;
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_StringObject p_RemoveAt(int t_index){
		p_RangeCheck(t_index);
		c_StringObject t_o=m_elements[t_index];
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_size-=1;
		// The vacated last slot still references the element moved down; nulling it leaves each
		// element in one slot only.
		m_elements[m_size]=null;
		return t_o;
	}
}
