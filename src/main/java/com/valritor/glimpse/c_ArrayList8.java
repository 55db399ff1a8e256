/*
 * Button list that grows on append and can swap one slot in place through p_Set8 without changing
 * size or order.
 */
package com.valritor.glimpse;

/**
 * Array-backed list of buttons.
 */
class c_ArrayList8 extends c_IList8{
	c_Button[] m_elements=new c_Button[0];
	int m_size=0;
	public final c_ArrayList8 m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	public final boolean p_Add6(c_Button t_o){
		// Capacity steps as size*2+10: 10, 30, 70.
		if(m_size==bb_std_lang.length(m_elements)){
			m_elements=(c_Button[])bb_std_lang.resize(m_elements,m_size*2+10,c_Button.class);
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
	public final c_Button p_Get2(int t_index){
		p_RangeCheck(t_index);
		return m_elements[t_index];
	}
	/**
	 * Replaces the element at t_index and returns the one it held.
	 */
	public final c_Button p_Set8(int t_index,c_Button t_value){
		// p_Set8 never changes m_size, so it replaces an existing slot and cannot be used to
		// append.
		p_RangeCheck(t_index);
		c_Button t_old=m_elements[t_index];
		m_elements[t_index]=t_value;
		return t_old;
	}
}
