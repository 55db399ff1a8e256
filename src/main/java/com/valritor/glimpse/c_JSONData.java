package com.valritor.glimpse;

/**
 * Parses through Android's org.json and copies the result into JSONDataItems.
 */
class c_JSONData{
	/**
	 * Empty or broken text gives an empty object, which is what the callers cast to.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_jsonString){
		try{
			return m_GetJSONDataItem(new org.json.JSONTokener(t_jsonString).nextValue());
		}catch(org.json.JSONException t_e){
			return new c_JSONObject().m_JSONObject_new();
		}
	}
	static c_JSONDataItem m_GetJSONDataItem(Object t_v) throws org.json.JSONException{
		if(t_v instanceof org.json.JSONObject){
			org.json.JSONObject t_o=(org.json.JSONObject)t_v;
			c_JSONObject t_r=new c_JSONObject().m_JSONObject_new();
			java.util.Iterator<String> t_k=t_o.keys();
			while(t_k.hasNext()){
				String t_key=t_k.next();
				t_r.p_AddItem(t_key,m_GetJSONDataItem(t_o.get(t_key)));
			}
			return t_r;
		}
		if(t_v instanceof org.json.JSONArray){
			org.json.JSONArray t_a=(org.json.JSONArray)t_v;
			c_JSONArray t_r2=new c_JSONArray().m_JSONArray_new();
			for(int t_i=0;t_i<t_a.length();t_i=t_i+1){
				t_r2.m_values.p_AddLast(m_GetJSONDataItem(t_a.get(t_i)));
			}
			return t_r2;
		}
		return new c_JSONPrimitive().m_JSONPrimitive_new(t_v);
	}
}
