/*
 * Holds a width and height pair; the first constructor sets both, and the second leaves both at 0.
 */
package com.valritor.glimpse;

class c_DisplayMode {
	int m__width = 0;
	int m__height = 0;
	
	public final c_DisplayMode m_DisplayMode_new(int w, int h){
		this.m__width = w;
		this.m__height = h;
		return this;
	}
	
	public final c_DisplayMode m_DisplayMode_new2(){
		return this;
	}
}
