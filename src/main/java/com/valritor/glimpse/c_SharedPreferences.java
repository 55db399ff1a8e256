/*
 * Stores preferences as a JSON object in the app's saved state. m_init parses the saved string, or
 * starts empty when it is empty, and p_commit writes the whole object back.
 */
package com.valritor.glimpse;

class c_SharedPreferences extends c_JSONObject{
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		return this;
	}
	public final void p_commit(boolean t_incrementVersion){
		if(t_incrementVersion){
			// A missing "ver" counts as 0, so the first incrementing commit stores 1.
			p_AddPrim2("ver",p_GetItem3("ver",0)+1);
		}
		bb_app.g_SaveState(p_ToJSONString());
	}
	public static c_SharedPreferences m_init(){
		String t_prefsString=bb_app.g_LoadState();
		c_SharedPreferences t_preferences=new c_SharedPreferences().m_SharedPreferences_new();
		if(t_prefsString.length()>0){
			t_preferences.m_values=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_prefsString)).m_values;
		}
		return t_preferences;
	}
}
