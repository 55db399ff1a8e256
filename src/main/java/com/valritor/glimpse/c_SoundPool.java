/*
 * Integer-keyed map of sound configurations. Each p_put loads the file at the given path
 * immediately and stores it with its channel and volume under the id.
 */
package com.valritor.glimpse;

class c_SoundPool extends c_IntMap2{
	public final c_SoundPool m_SoundPool_new(){
		super.m_IntMap_new();
		return this;
	}
	public final void p_put(int t_id,String t_path,int t_channel,float t_volumeLevel){
		p_Set3(t_id,(new c_SoundConfig()).m_SoundConfig_new(bb_audio.g_LoadSound(t_path),t_channel,t_volumeLevel));
	}
}
