/*
 * JSON object whose members live in a c_StringMap. The p_AddPrim variants wrap the value in a
 * c_JSONPrimitive and store it through p_AddItem, and p_ToJSONString writes members in the order
 * the map's enumerator gives.
 */
package com.valritor.glimpse;

class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values=new c_StringMap().m_StringMap_new();
	public final c_JSONObject m_JSONObject_new(){
		return this;
	}
	public final void p_AddItem(String t_name,c_JSONDataItem t_item){
		m_values.p_Set(t_name,t_item);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		p_AddItem(t_name,new c_JSONPrimitive().m_JSONPrimitive_new(t_value));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,new c_JSONPrimitive().m_JSONPrimitive_new(t_value));
	}
	public final void p_AddPrim4(String t_name,String t_value){
		p_AddItem(t_name,new c_JSONPrimitive().m_JSONPrimitive_new(t_value));
	}
	/**
	 * Null when the key is missing.
	 */
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	// The defaults below are used only when the key is missing.
	public final String p_GetItem2(String t_name,String t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// A present item is converted even when its type differs; a string stored under a key
		// reads as 0 from p_GetItem3, not the default.
		return t_item==null ? t_default : t_item.p_ToString();
	}
	public final int p_GetItem3(String t_name,int t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item==null ? t_default : t_item.p_ToInt();
	}
	public final float p_GetItem4(String t_name,float t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item==null ? t_default : t_item.p_ToFloat();
	}
	public final boolean p_GetItem5(String t_name,boolean t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item==null ? t_default : t_item.p_ToBool();
	}
	public final String p_ToJSONString(){
		c_StringBuilder t_s=new c_StringBuilder().m_StringBuilder_new(16);
		t_s.p_AddString("{");
		c_NodeEnumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Node t_node=t_e.p_NextObject();
			// Keys are quoted and escaped by org.json's JSONObject.quote. Values write their own
			// JSON, so nested objects and arrays recurse.
			t_s.p_AddString(org.json.JSONObject.quote(t_node.p_Key()));
			t_s.p_AddString(":");
			t_s.p_AddString(t_node.p_Value().p_ToJSONString());
			// The comma goes only between members, so an empty object gives {}.
			if(t_e.p_HasNext()){
				t_s.p_AddString(",");
			}
		}
		t_s.p_AddString("}");
		return t_s.p_ToString();
	}
}
