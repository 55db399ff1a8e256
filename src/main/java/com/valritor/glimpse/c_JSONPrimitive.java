package com.valritor.glimpse;

/**
 * A JSON string, number or bool. m_value is a String, Boolean or Number (Integer or Float when
 * added by the game; the parser may give Long or Double).
 */
class c_JSONPrimitive extends c_JSONDataItem{
	Object m_value=null;
	public final c_JSONPrimitive m_JSONPrimitive_new(Object t_value){
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value instanceof Number ? ((Number)m_value).intValue() : 0;
	}
	public final float p_ToFloat(){
		return m_value instanceof Number ? ((Number)m_value).floatValue() : 0.0f;
	}
	public final boolean p_ToBool(){
		return Boolean.TRUE.equals(m_value);
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
	public final String p_ToJSONString(){
		if(m_value instanceof String){
			return org.json.JSONObject.quote((String)m_value);
		}
		return String.valueOf(m_value);
	}
}
