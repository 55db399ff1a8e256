package com.valritor.glimpse;

class nuts{
	// Wall-clock milliseconds cut to an int; never 0, which callers read as "never".
	public static int nativeTimeMs(){
		int t_ms=(int)System.currentTimeMillis();
		return t_ms==0 ? 1 : t_ms;
	}
}
