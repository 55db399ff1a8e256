/*
 * Circular ease-in, b+c(1−√(1−(t/d)²)); halfway, at t=d/2, the result is about 0.134c above b.
 */
package com.valritor.glimpse;

class c_EaseInCirc implements c_Tweener{
	
	public final c_EaseInCirc m_EaseInCirc_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		float ts=(t/=d)*t;
		return b+c*(1.0f-(float)Math.sqrt(1.0f-ts));
	}
}
