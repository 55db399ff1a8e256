package com.valritor.glimpse;

class c_EaseOutBounce implements c_Tweener{
	
	public final c_EaseOutBounce m_EaseOutBounce_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		// Four parabolic arcs, each lower than the last, ending at b+c.
		if((t/=d)<1.0f/2.75f){
			return b+c*(7.5625f*t*t);
		}else if(t<2.0f/2.75f){
			t-=1.5f/2.75f;
			return b+c*(7.5625f*t*t+0.75f);
		}else if(t<2.5f/2.75f){
			t-=2.25f/2.75f;
			return b+c*(7.5625f*t*t+0.9375f);
		}
		t-=2.625f/2.75f;
		return b+c*(7.5625f*t*t+0.984375f);
	}
}
