package com.valritor.glimpse;

class bb_asyncevent{
	static c_Stack2 g__sources=new c_Stack2().m_Stack_new();
	public static int g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		g__sources.p_Push4(t_source);
		return 0;
	}
	public static int g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		g__sources.p_RemoveEach(t_source);
		return 0;
	}
	// Walks a copy, so callbacks may add or remove sources; a source removed meanwhile is skipped.
	public static int g_UpdateAsyncEvents(){
		c_IAsyncEventSource[] t_list=(c_IAsyncEventSource[])bb_std_lang.sliceArray(g__sources.m_data,0,g__sources.p_Length2());
		for(int t_i=0;t_i<t_list.length;t_i=t_i+1){
			if(g__sources.p_Contains3(t_list[t_i])){
				t_list[t_i].p_UpdateAsyncEvents();
			}
		}
		return 0;
	}
}
