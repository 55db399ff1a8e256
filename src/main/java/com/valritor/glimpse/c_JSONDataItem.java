package com.valritor.glimpse;

/**
 * A JSON value. The conversions answer 0, false or "" unless the item is a primitive.
 */
abstract class c_JSONDataItem{
	public int p_ToInt(){
		return 0;
	}
	public float p_ToFloat(){
		return 0.0f;
	}
	public boolean p_ToBool(){
		return false;
	}
	public String p_ToString(){
		return "";
	}
	public abstract String p_ToJSONString();
}
