/*
 * Back ease-in: t is normalized to 0..1 and c is scaled by t²((k+1)t−k), with the overshoot k read
 * from the shared g_Bounce; t=d gives exactly b+c.
 */
package com.valritor.glimpse;

class c_EaseInBack implements c_Tweener{
	
	public final c_EaseInBack m_EaseInBack_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		t/=d;
		return b+c*t*t*((bb_tweening.g_Bounce+1.0f)*t-bb_tweening.g_Bounce);
	}
}
