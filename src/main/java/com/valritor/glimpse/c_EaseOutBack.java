package com.valritor.glimpse;

class c_EaseOutBack implements c_Tweener{
	
	public final c_EaseOutBack m_EaseOutBack_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		// Overshoots past b+c by an amount that g_Bounce sets, then settles at b+c.
		t=t/d-1.0f;
		return b+c*(t*t*((bb_tweening.g_Bounce+1.0f)*t+bb_tweening.g_Bounce)+1.0f);
	}
}
