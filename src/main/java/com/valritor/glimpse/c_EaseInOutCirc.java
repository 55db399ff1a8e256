/*
 * Circular ease-in-out: t is mapped to 0..2 and each half covers c/2.
 */
package com.valritor.glimpse;

class c_EaseInOutCirc implements c_Tweener{
	
	public final c_EaseInOutCirc m_EaseInOutCirc_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		float ts=0.0f;
		if((t/=d/2.0f)<1.0f){
			ts=t*t;
			return b+-c/2.0f*((float)Math.sqrt(1.0f-ts)-1.0f);
		}
		// The second half shifts t to −1..0: the midpoint gives t=−1 and b+c/2, and t=d gives 0
		// and b+c.
		t-=2.0f;
		ts=t*t;
		return b+c/2.0f*((float)Math.sqrt(1.0f-ts)+1.0f);
	}
}
