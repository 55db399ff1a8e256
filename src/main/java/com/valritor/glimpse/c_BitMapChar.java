package com.valritor.glimpse;

/**
 * One glyph of a bitmap font: either its own image (loaded now or on first draw from a resource
 * name) or a rectangle in one of the font's atlas images.
 */
class c_BitMapChar extends Object{
	c_BitMapCharMetrics m_drawingMetrics=new c_BitMapCharMetrics().m_BitMapCharMetrics_new();
	c_Image m_image=null;
	int m_packedFontIndex=0;
	c_DrawingPoint m_packedPosition=new c_DrawingPoint().m_DrawingPoint_new2();
	c_DrawingPoint m_packedSize=new c_DrawingPoint().m_DrawingPoint_new2();
	String m_imageResourceName="";
	public final c_BitMapChar m_BitMapChar_new(){
		return this;
	}
	public final int p_SetImageResourceName(String t_value){
		m_imageResourceName=t_value;
		return 0;
	}
	/**
	 * True unless a resource name is waiting to be loaded.
	 */
	public final boolean p_CharImageLoaded(){
		return m_image!=null || m_imageResourceName.compareTo("")==0;
	}
	/**
	 * Loads the named image once, with its handle at the negated drawing offset.
	 */
	public final int p_LoadCharImage(){
		if(!p_CharImageLoaded()){
			m_image=bb_graphics.g_LoadImage(m_imageResourceName,1,c_Image.m_DefaultFlags);
			if(m_image!=null){
				m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x,-m_drawingMetrics.m_drawingOffset.m_y);
			}
			m_imageResourceName="";
		}
		return 0;
	}
}
