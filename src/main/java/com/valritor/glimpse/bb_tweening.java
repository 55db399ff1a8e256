package com.valritor.glimpse;

/**
 * Easing equations by number: 0 linear; then In, Out, InOut for Quad 1-3, Cubic 4-6, Quart 7-9,
 * Quint 10-12, Sine 13-15, Expo 16-18, Circ 19-21, Back 22-24, Bounce 25-27, Elastic 28-30.
 * Only the numbers with a class are registered.
 */
class bb_tweening{
	static float g_Bounce=1.70158f;
	static float g_Power=0.0f;
	static float g_Amplitude=0.0f;
	static c_Tweener[] g_tweeners=g_initTweeners();
	static c_Tweener[] g_initTweeners(){
		c_Tweener[] t_a=new c_Tweener[31];
		t_a[0]=new c_LinearTween().m_LinearTween_new();
		t_a[4]=new c_EaseInCubic().m_EaseInCubic_new();
		t_a[6]=new c_EaseInOutCubic().m_EaseInOutCubic_new();
		t_a[16]=new c_EaseInExpo().m_EaseInExpo_new();
		t_a[19]=new c_EaseInCirc().m_EaseInCirc_new();
		t_a[21]=new c_EaseInOutCirc().m_EaseInOutCirc_new();
		t_a[22]=new c_EaseInBack().m_EaseInBack_new();
		t_a[23]=new c_EaseOutBack().m_EaseOutBack_new();
		t_a[24]=new c_EaseInOutBack().m_EaseInOutBack_new();
		t_a[25]=new c_EaseInBounce().m_EaseInBounce_new();
		t_a[26]=new c_EaseOutBounce().m_EaseOutBounce_new();
		t_a[27]=new c_EaseInOutBounce().m_EaseInOutBounce_new();
		t_a[28]=new c_EaseInElastic().m_EaseInElastic_new();
		t_a[30]=new c_EaseInOutElastic().m_EaseInOutElastic_new();
		return t_a;
	}
	static float g_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		return g_tweeners[t_type].p_Do(t_t,t_b,t_c,t_d);
	}
}
