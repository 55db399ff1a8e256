/*
 * Elastic ease-in-out over t mapped to 0..2 that shares bb_tweening's g_Power and g_Amplitude with
 * c_EaseInElastic: a zero g_Power becomes 0.45·d, and g_Amplitude is reset to c when it is zero or
 * below |c|.
 */
package com.valritor.glimpse;

class c_EaseInOutElastic implements c_Tweener{
	
	public final c_EaseInOutElastic m_EaseInOutElastic_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		if(t==0.0f){
			return b;
		}
		// Endpoints return exactly: t=0 gives b, and t=d, mapped to 2, gives b+c.
		if((t/=d/2.0f)==2.0f){
			return b+c;
		}
		if(bb_tweening.g_Power==0.0f){
			bb_tweening.g_Power=d*0.3f*1.5f;
		}
		float s=0.0f;
		if(bb_tweening.g_Amplitude==0.0f || bb_tweening.g_Amplitude<bb_math.g_Abs2(c)){
			bb_tweening.g_Amplitude=c;
			s=bb_tweening.g_Power/4.0f;
		}else{
			s=bb_tweening.g_Power/6.2831855f*(float)(Math.asin((double)(c/bb_tweening.g_Amplitude))*bb_std_lang.R2D);
		}
		// The first half uses a rising 2^(10(t−1)) envelope scaled by −0.5; the second half uses a
		// falling 2^(−10(t−1)) envelope scaled by 0.5 and then adds c.
		if(t<1.0f){
			return b+-0.5f*(bb_tweening.g_Amplitude*(float)Math.pow(2.0,(double)(10.0f*(t-=1.0f)))*(float)Math.sin((t*d-s)*6.2831855f/bb_tweening.g_Power*bb_std_lang.D2R));
		}
		return b+bb_tweening.g_Amplitude*(float)Math.pow(2.0,(double)(-10.0f*(t-=1.0f)))*(float)Math.sin((t*d-s)*6.2831855f/bb_tweening.g_Power*bb_std_lang.D2R)*0.5f+c;
	}
}
