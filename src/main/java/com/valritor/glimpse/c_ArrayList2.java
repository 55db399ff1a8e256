/*
 * List of input receivers read by index, where the last element sits at m_size-1.
 */
package com.valritor.glimpse;

/**
 * Array-backed list of input receivers.
 */
class c_ArrayList2 extends c_IList2{
	c_IUserInputReceiver[] m_elements=new c_IUserInputReceiver[0];
	int m_size=0;
	public final c_ArrayList2 m_ArrayList_new(){
		super.m_IList_new();
		return this;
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
	public final c_IUserInputReceiver p_Get2(int t_index){
		p_RangeCheck(t_index);
		return m_elements[t_index];
	}
	public final c_IUserInputReceiver p_GetLast(){
		// On an empty list this asks p_Get2 for index -1, so what happens is up to p_RangeCheck.
		return p_Get2(m_size-1);
	}
}
