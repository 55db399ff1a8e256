/*
 * Growable action list. p_Contains4 and p_Remove match by reference, removal shifts later actions
 * down to keep their order, and p_Clear empties the list without shrinking the array.
 */
package com.valritor.glimpse;

/**
 * Array-backed list of actions. Membership and removal compare by identity.
 */
class c_ArrayList3 extends c_IList3{
	c_Action[] m_elements=new c_Action[0];
	int m_size=0;
	public final c_ArrayList3 m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	public final boolean p_Add(c_Action t_o){
		if(m_size==bb_std_lang.length(m_elements)){
			// Capacity grows to size*2+10, giving 10, then 30, then 70 slots.
			m_elements=(c_Action[])bb_std_lang.resize(m_elements,m_size*2+10,c_Action.class);
		}
		m_elements[m_size]=t_o;
		m_size+=1;
		return true;
	}
	public final boolean p_Contains4(c_Action t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			// Matching uses ==, so two distinct actions with equal fields count as different
			// entries.
			if(m_elements[t_i]==t_o){
				return true;
			}
		}
		return false;
	}
	/**
	 * Removes the first occurrence; later elements move down one slot.
	 */
	public final boolean p_Remove(c_Action t_o){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_o){
				p_RemoveAt(t_i);
				return true;
			}
		}
		return false;
	}
	public final void p_Clear(){
		// Only the used slots are nulled; the array keeps its capacity for later adds.
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		m_size=0;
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
	public final c_Action p_Get2(int t_index){
		p_RangeCheck(t_index);
		return m_elements[t_index];
	}
	public final c_Action p_RemoveAt(int t_index){
		p_RangeCheck(t_index);
		c_Action t_o=m_elements[t_index];
		// For example, removing index 1 of [a,b,c] copies c into slot 1 and then nulls slot 2,
		// leaving [a,c].
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_size-=1;
		m_elements[m_size]=null;
		return t_o;
	}
}
