/*
 * Elastic ease-in that reads and may change shared bb_tweening state: a zero g_Power is set to
 * 0.3·d, and g_Amplitude is reset to c when it is zero or below |c|. Both values persist for later
 * calls.
 */
package com.valritor.glimpse;

class c_EaseInElastic implements c_Tweener{
	
	public final c_EaseInElastic m_EaseInElastic_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		// Endpoints return exactly, without pow or sin.
		if(t==0.0f){
			return b;
		}
		if((t/=d)==1.0f){
			return b+c;
		}
		if(bb_tweening.g_Power==0.0f){
			bb_tweening.g_Power=d*0.3f;
		}
		float s=0.0f;
		if(bb_tweening.g_Amplitude==0.0f || bb_tweening.g_Amplitude<bb_math.g_Abs2(c)){
			bb_tweening.g_Amplitude=c;
			s=bb_tweening.g_Power/4.0f;
		}else{
			s=bb_tweening.g_Power/6.2831855f*(float)(Math.asin((double)(c/bb_tweening.g_Amplitude))*bb_std_lang.R2D);
		}
		// The factor 2^(10(t/d−1)) grows from about 2^-10 toward 1 and scales a sine whose phase
		// is shifted by s.
		return b+-bb_tweening.g_Amplitude*(float)Math.pow(2.0,(double)(10.0f*(t-=1.0f)))*(float)Math.sin((t*d-s)*6.2831855f/bb_tweening.g_Power*bb_std_lang.D2R);
	}
}
