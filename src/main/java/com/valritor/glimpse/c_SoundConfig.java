/*
 * Holds one entry of the sound pool: the loaded sound, the channel used when a caller passes -1,
 * and a per-sound volume that p_playSound multiplies by the master volume.
 */
package com.valritor.glimpse;

class c_SoundConfig{
	c_Sound m_sound=null;
	int m_channel=0;
	float m_volumeLevel=.0f;
	public final c_SoundConfig m_SoundConfig_new(c_Sound t_sound,int t_channel,float t_volumeLevel){
		m_sound=t_sound;
		m_channel=t_channel;
		m_volumeLevel=t_volumeLevel;
		return this;
	}
	public final c_SoundConfig m_SoundConfig_new2(){
		return this;
	}
}
