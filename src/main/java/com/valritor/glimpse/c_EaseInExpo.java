/*
 * Exponential ease-in, b+c·2^(10(t/d−1)); t=d gives b+c, and t=d/2 gives b+c/32.
 */
package com.valritor.glimpse;

class c_EaseInExpo implements c_Tweener{
	
	public final c_EaseInExpo m_EaseInExpo_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		return b+c*(float)Math.pow(2.0,(double)(10.0f*(t/d-1.0f)));
	}
}
