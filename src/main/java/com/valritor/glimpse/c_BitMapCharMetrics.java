package com.valritor.glimpse;

/**
 * A glyph's drawing offset from the pen, its drawn size and its advance.
 */
class c_BitMapCharMetrics extends Object{
	c_DrawingPoint m_drawingOffset=new c_DrawingPoint().m_DrawingPoint_new2();
	c_DrawingPoint m_drawingSize=new c_DrawingPoint().m_DrawingPoint_new2();
	float m_drawingWidth=0.0f;
	public final c_BitMapCharMetrics m_BitMapCharMetrics_new(){
		return this;
	}
}
