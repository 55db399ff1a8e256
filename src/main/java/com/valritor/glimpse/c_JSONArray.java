/*
 * JSON array backed by a c_List. p_ToJSONString writes each element's own JSON in list order, so
 * ints 1 and 2 give [1,2].
 */
package com.valritor.glimpse;

class c_JSONArray extends c_JSONDataItem{
	c_List m_values=new c_List().m_List_new();
	public final c_JSONArray m_JSONArray_new(){
		return this;
	}
	public final void p_AddPrim6(int t_value){
		m_values.p_AddLast(new c_JSONPrimitive().m_JSONPrimitive_new(t_value));
	}
	public final String p_ToJSONString(){
		// Size hint of two characters per element plus the brackets.
		c_StringBuilder t_s=new c_StringBuilder().m_StringBuilder_new(m_values.p_Count()*2+2);
		t_s.p_AddString("[");
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_s.p_AddString(t_e.p_NextObject().p_ToJSONString());
			// A comma is written only when another element follows, so there is no trailing comma
			// and an empty array gives [].
			if(t_e.p_HasNext()){
				t_s.p_AddString(",");
			}
		}
		t_s.p_AddString("]");
		return t_s.p_ToString();
	}
}
