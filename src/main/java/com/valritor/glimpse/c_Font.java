package com.valritor.glimpse;

/**
 * A font that measures and draws text, as c_Label uses it.
 */
interface c_Font{
	public int p_GetFontHeight();
	public float p_GetTxtWidth2(String txt);
	public float p_GetTxtHeight(String txt);
	public int p_DrawText3(String txt,float xp,float yp,int align);
}
