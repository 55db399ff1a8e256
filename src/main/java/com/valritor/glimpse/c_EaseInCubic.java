/*
 * Cubic ease-in, b+c(t/d)³, so halfway gives b+c/8.
 */
package com.valritor.glimpse;

class c_EaseInCubic implements c_Tweener{
	
	public final c_EaseInCubic m_EaseInCubic_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		return b+c*(t/=d)*t*t;
	}
}
