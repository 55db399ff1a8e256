/*
 * Holds a single int, set by the constructor and read back through p_ToInt.
 */
package com.valritor.glimpse;

class c_IntObject{
	int m_value=0;
	public final c_IntObject m_IntObject_new(int t_value){
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value;
	}
}
