package com.valritor.glimpse;

class c_EaseInOutBack implements c_Tweener{
	
	public final c_EaseInOutBack m_EaseInOutBack_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		float ts=0.0f;
		// t is measured in half-durations; below 1 is the first half.
		if((t/=d/2.0f)<1.0f){
			// The overshoot is the shared g_Bounce times 1.525, kept local so g_Bounce stays as it is.
			float s=bb_tweening.g_Bounce*1.525f;
			ts=t*t;
			return b+c/2.0f*(ts*((s+1.0f)*t-s));
		}
		t-=2.0f;
		float s=bb_tweening.g_Bounce*1.525f;
		ts=t*t;
		return b+c/2.0f*(ts*((s+1.0f)*t+s)+2.0f);
	}
}
