/*
 * Static front end to one shared c_ImagePool. Both getters cache under the bare name, load from
 * "images/" plus that name, and use c_Image.m_DefaultFlags. m_imagePool must be assigned before
 * either getter is called. The remaining static fields get no values here.
 */
package com.valritor.glimpse;

class c_ImageManager
{
	static c_ImagePool m_imagePool;
	static public c_Image m_getCached(String t_name,int t_nFrames)
	{
		return m_imagePool.p_getCached(t_name,"images/"+t_name,t_nFrames,c_Image.m_DefaultFlags);
	}
	static public c_Image m_getCached2(String t_name,int t_frame_w,int t_frame_h,int t_frame_count)
	{
		return m_imagePool.p_getCached2(t_name,"images/"+t_name,t_frame_w,t_frame_h,t_frame_count,c_Image.m_DefaultFlags);
	}
	static String[] m_CAMERA_DIAL_TEXT;
	static int[] m_COLOR_WHITE;
	static int[] m_COLOR_BRIGHTS_RED;
	static int[] m_COLOR_BRIGHTS_GREEN;
	static int[] m_COLOR_BRIGHTS_BLUE;
	static int[] m_COLOR_BRIGHTS_YELLOW;
	static int[] m_COLOR_BRIGHTS_ORANGE;
	static int[] m_COLOR_DARK_GREY;
	static int[] m_COLOR_GREY;
	static int[] m_COLOR_DOTS_YELLOW;
	static int[] m_COLOR_DOTS_GREEN;
	static int[] m_COLOR_YELLOW;
	static int[] m_COLOR_BRIGHTS_ORANGE_2;
	static int[][] m_UI_PALETTE;
}
