/*
 * Mirrors the tween with code 26 in time: it evaluates that curve at d−t and subtracts the result
 * from b+c.
 */
package com.valritor.glimpse;

class c_EaseInBounce implements c_Tweener{
	
	public final c_EaseInBounce m_EaseInBounce_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		return b+c-bb_tweening.g_Tweening(26,d-t,0.0f,c,d);
	}
}
