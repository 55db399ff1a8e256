/*
 * Wraps one loaded platform sample so it can be handed to the audio calls; the no-argument
 * constructor leaves the sample null.
 */
package com.valritor.glimpse;

class c_Sound{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_snd){
		m_sample=t_snd;
		return this;
	}
	public final c_Sound m_Sound_new2(){
		return this;
	}
}
