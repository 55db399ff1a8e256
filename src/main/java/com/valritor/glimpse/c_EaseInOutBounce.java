/*
 * Splits the duration in halves: before d/2 it plays tween code 25 at double speed at half scale,
 * and after d/2 it plays code 26 from time 0 at half scale, offset by c/2.
 */
package com.valritor.glimpse;

class c_EaseInOutBounce implements c_Tweener{
	
	public final c_EaseInOutBounce m_EaseInOutBounce_new(){
		return this;
	}
	@Override
	public final float p_Do(float t, float b, float c, float d){
		// At t=d/2 the second branch runs with time 0, giving b+c/2 plus half of code 26's value
		// at its start.
		if(t<d/2.0f){
			return b+bb_tweening.g_Tweening(25,t*2.0f,0.0f,c,d)*0.5f;
		}else{
			return b+bb_tweening.g_Tweening(26,t*2.0f-d,0.0f,c,d)*0.5f+c*0.5f;
		}
	}
}
