/*
 * Growable list of c_Place entries with append and range-checked reads by index.
 */
package com.valritor.glimpse;

/**
 * Array-backed list of letter places.
 */
class c_ArrayList9 extends c_IList9{
	c_Place[] m_elements=new c_Place[0];
	int m_size=0;
	public final c_ArrayList9 m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	public final boolean p_Add7(c_Place t_o){
		// When full, the capacity becomes size*2+10, so the first append allocates 10 slots.
		if(m_size==bb_std_lang.length(m_elements)){
			m_elements=(c_Place[])bb_std_lang.resize(m_elements,m_size*2+10,c_Place.class);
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
	public final c_Place p_Get2(int t_index){
		p_RangeCheck(t_index);
		return m_elements[t_index];
	}
}
