/*
 * Cubic ease-in-out: t is mapped to 0..2, the first half returns b+(c/2)t³, and the second half
 * shifts t by −2 and returns b+(c/2)(t³+2).
 */
package com.valritor.glimpse;

class c_EaseInOutCubic implements c_Tweener{
	
	public final c_EaseInOutCubic m_EaseInOutCubic_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		float ts=0.0f;
		float tc=0.0f;
		// Example: t=d/4 maps to 0.5 and gives b+c/16; t=d maps to 0 after the shift and gives
		// b+c.
		if((t/=d/2.0f)<1.0f){
			ts=t*t;
			tc=ts*t;
			return b+c/2.0f*tc;
		}
		t-=2.0f;
		ts=t*t;
		tc=ts*t;
		return b+c/2.0f*(tc+2.0f);
	}
}
