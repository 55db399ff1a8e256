package com.valritor.glimpse;

class bb_random{
	static int g_Seed=1234;
	// Monkey's Rnd()*range: one LCG step, then the seed's top 24 bits as a fraction in [0,1).
	public static float g_Rnd3(float t_range){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)((g_Seed>>8)&0xffffff)/16777216.0f*t_range;
	}
}
