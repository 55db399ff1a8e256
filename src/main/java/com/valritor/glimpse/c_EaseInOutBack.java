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
			// Shared g_Bounce is multiplied by 2.525 on every call and is not restored.
			bb_tweening.g_Bounce*=2.525f;
			ts=t*t;
			return b+c/2.0f*(ts*(bb_tweening.g_Bounce*t-bb_tweening.g_Bounce));
		}
		t-=2.0f;
		bb_tweening.g_Bounce*=2.525f;
		ts=t*t;
		return b+c/2.0f*(ts*(bb_tweening.g_Bounce*t+bb_tweening.g_Bounce)+2.0f);
	}
}
