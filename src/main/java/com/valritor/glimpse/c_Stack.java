/*
 * Growable array stack of display modes. m_length counts the used slots and m_data holds them with
 * spare capacity. Pushes grow the capacity when it is full, and p_ToArray returns a new array of
 * exactly the used slots.
 */
package com.valritor.glimpse;

class c_Stack{
	c_DisplayMode[] m_data=new c_DisplayMode[0];
	int m_length=0;
	public final c_Stack m_Stack_new2(c_DisplayMode[] t_data){
		// Uses the slice from index 0 as backing storage, and the input's length as the size.
		this.m_data=(c_DisplayMode[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push(c_DisplayMode t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// Growth is length×2+10: capacity goes 0→10→30→70.
			m_data=(c_DisplayMode[])bb_std_lang.resize(m_data,m_length*2+10,c_DisplayMode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push2(c_DisplayMode[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push3(c_DisplayMode[] t_values,int t_offset){
		// Pushes every element from the offset to the end of the given array.
		p_Push2(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_DisplayMode[] p_ToArray(){
		c_DisplayMode[] t_t=new c_DisplayMode[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
	public final c_Stack m_Stack_new(){
		return this;
	}
}
