/*
 * Holds a 2D float point; the first constructor sets x and y, and the second keeps 0,0.
 */
package com.valritor.glimpse;

class c_DrawingPoint {
	float m_x = 0.0f;
	float m_y = 0.0f;
	
	public final c_DrawingPoint m_DrawingPoint_new(float x, float y){
		this.m_x = x;
		this.m_y = y;
		return this;
	}
	
	public final c_DrawingPoint m_DrawingPoint_new2(){
		return this;
	}
}
