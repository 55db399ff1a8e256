/*
 * Boxes an int, float or string as a string value that p_ToString returns; the no-argument
 * constructor keeps the empty string.
 */
package com.valritor.glimpse;

class c_StringObject{
	String m_value="";
	public final c_StringObject m_StringObject_new(int t_v){
		// Decimal text, e.g. 42 gives "42".
		m_value=String.valueOf(t_v);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float t_v){
		// Java's float formatting, e.g. 1.5f gives "1.5" and 2f gives "2.0".
		m_value=String.valueOf(t_v);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String t_s){
		m_value=t_s;
		return this;
	}
	public final String p_ToString(){
		return m_value;
	}
	public final c_StringObject m_StringObject_new4(){
		return this;
	}
}
