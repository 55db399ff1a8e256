/*
 * Gathers string pieces in an array and joins them once in p_ToString with no separator. The array
 * doubles when it is full, and a single piece is returned as is without joining.
 */
package com.valritor.glimpse;

class c_StringBuilder{
	String[] m_retStrings=bb_std_lang.emptyStringArray;
	int m_index=0;
	public final c_StringBuilder m_StringBuilder_new(int t_initialSize){
		if(t_initialSize<1){
			// Clamped to 1 so that doubling always grows the array; a zero capacity would double
			// to zero.
			t_initialSize=1;
		}
		m_retStrings=bb_std_lang.stringArray(t_initialSize);
		return this;
	}
	public final void p_AddString(String t_s){
		if(m_index==bb_std_lang.length(m_retStrings)){
			m_retStrings=bb_std_lang.resize(m_retStrings,bb_std_lang.length(m_retStrings)*2);
		}
		m_retStrings[m_index]=t_s;
		m_index+=1;
	}
	public final String p_ToString(){
		if(m_index<2){
			// With zero or one piece, the first slot is returned directly and no join is done.
			return m_retStrings[0];
		}
		// Joins only the used slots, e.g. "a","b","c" gives "abc".
		return bb_std_lang.join("",(String[])bb_std_lang.sliceArray(m_retStrings,0,m_index));
	}
}
