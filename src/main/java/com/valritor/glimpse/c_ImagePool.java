/*
 * Name-keyed image cache built on c_StringMap2. When the name is already stored, the getters
 * return that image; otherwise they load it through bb_graphics and store it. An empty file path
 * falls back to the name. A failed load prints an error, stores nothing and returns null, so the
 * next request for that name tries to load again.
 */
package com.valritor.glimpse;

class c_ImagePool extends c_StringMap2
{
	public final c_ImagePool m_ImagePool_new()
	{
		super.m_StringMap_new();
		return this;
	}
	public final c_Image p_put2(String t_name,String t_file,int t_count,int t_flags)
	{
		if(t_file.length()==0){
			t_file=t_name;
		}
		c_Image t_img=null;
		t_img=bb_graphics.g_LoadImage(t_file,t_count,t_flags);
		if(t_img!=null){
			p_Set5(t_name,t_img);
		}else{
			bb_std_lang.print("ERROR: image not found "+t_file);
		}
		return t_img;
	}
	public final c_Image p_put3(String t_name,String t_file,int t_frame_w,int t_frame_h,int t_frame_count,int t_flags)
	{
		if(t_file.length()==0){
			t_file=t_name;
		}
		c_Image t_img=null;
		t_img=bb_graphics.g_LoadImage2(t_file,t_frame_w,t_frame_h,t_frame_count,t_flags);
		if(t_img!=null){
			p_Set5(t_name,t_img);
		}else{
			bb_std_lang.print("ERROR: image not found "+t_file);
		}
		return t_img;
	}
	public final c_Image p_getCached(String t_name,String t_file,int t_frame_count,int t_flags)
	{
		// On a hit, the file path, frame settings and flags are ignored, so an image keeps the
		// settings it was first loaded with.
		if(p_Contains(t_name)){
			return p_Get(t_name);
		}else{
			return p_put2(t_name,t_file,t_frame_count,t_flags);
		}
	}
	public final c_Image p_getCached2(String t_name,String t_file,int t_frame_w,int t_frame_h,int t_frame_count,int t_flags)
	{
		if(p_Contains(t_name)){
			return p_Get(t_name);
		}else{
			return p_put3(t_name,t_file,t_frame_w,t_frame_h,t_frame_count,t_flags);
		}
	}
}
