/*
 * Central audio state: on/off flags for sound and music, master volumes, a cached music state and
 * a pool of sounds keyed by integer id. The enable setters write to shared preferences only when
 * the value actually changes. p_playSound resolves the channel, then sets rate and volume before
 * playing. Pause and resume act only from the cached state, which p_syncMusicState refreshes from
 * the device.
 */
package com.valritor.glimpse;

class c_SoundManager{
	boolean m__soundEnabled=true;
	boolean m__musicEnabled=true;
	int m__musicState=0;
	float m__masterSoundVolume=1.0f;
	float m__masterMusicVolume=1.0f;
	c_SoundPool m__soundPool=(new c_SoundPool()).m_SoundPool_new();
	int m__lastUsedChannel=0;
	public final void p_soundEnabled(boolean t_enabled){
		// Returning on an unchanged value avoids a preferences write and commit.
		if(m__soundEnabled==t_enabled){
			return;
		}
		m__soundEnabled=t_enabled;
		bb_director.g_sharedPreferences.p_AddPrim("sound_enabled",t_enabled);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final boolean p_soundEnabled2(){
		return m__soundEnabled;
	}
	public final void p_stopMusic(){
		bb_audio.g_StopMusic();
		m__musicState=0;
	}
	public final void p_musicEnabled(boolean t_enabled){
		if(m__musicEnabled==t_enabled){
			return;
		}
		m__musicEnabled=t_enabled;
		bb_director.g_sharedPreferences.p_AddPrim("music_enabled",t_enabled);
		bb_director.g_sharedPreferences.p_commit(false);
		// Disabling music also stops it and marks the cached state stopped.
		if(!t_enabled){
			p_stopMusic();
		}
	}
	public final boolean p_musicEnabled2(){
		return m__musicEnabled;
	}
	public final void p_masterSoundVolume(float t_volume){
		// Values below 0.01 are treated as silence; negatives also become 0.
		if(t_volume<0.01f){
			t_volume=0.0f;
		}
		m__masterSoundVolume=t_volume;
	}
	public final float p_masterSoundVolume2(){
		return m__masterSoundVolume;
	}
	public final void p_masterMusicVolume(float t_volume){
		if(t_volume<0.01f){
			t_volume=0.0f;
		}
		bb_audio.g_SetMusicVolume(t_volume);
		m__masterMusicVolume=t_volume;
	}
	public final float p_masterMusicVolume2(){
		return m__masterMusicVolume;
	}
	/**
	 * Copies the device's music state (0 stopped, 1 playing, 2 paused) into the cache. Any other
	 * reported value leaves the cache unchanged.
	 */
	public final void p_syncMusicState(){
		int t_state=bb_audio.g_MusicState();
		if(t_state==0){
			m__musicState=0;
		}else if(t_state==1){
			m__musicState=1;
		}else if(t_state==2){
			m__musicState=2;
		}
	}
	public final void p_pauseMusic(){
		// Pauses only from the playing state, so a second pause call does nothing.
		if(m__musicState==1){
			bb_audio.g_PauseMusic();
			m__musicState=2;
		}
	}
	public final void p_resumeMusic(){
		if(!p_musicEnabled2()){
			return;
		}
		// Resumes only music that this manager paused, and only while music is enabled.
		if(m__musicState==2){
			bb_audio.g_ResumeMusic();
			m__musicState=1;
		}
	}
	public final void p_loadSound(int t_id,String t_path,int t_channel,float t_volumeLevel){
		m__soundPool.p_put(t_id,t_path,t_channel,t_volumeLevel);
	}
	public final void p_playSound(int t_id,int t_channel,float t_rate){
		if(!p_soundEnabled2()){
			return;
		}
		// An id with no loaded sound plays nothing.
		c_SoundConfig t_conf=m__soundPool.p_Get2(t_id);
		if(t_conf!=null){
			// -1 takes the sound's configured channel. Because the -2 check follows, a configured
			// channel of -2 also gets a free-running channel.
			if(t_channel==-1){
				t_channel=t_conf.m_channel;
			}
			if(t_channel==-2){
				// The candidate is the channel after the last one used, passed through
				// g_wrapNumber with bounds 0 and 31.
				t_channel=bb_utilities.g_wrapNumber(m__lastUsedChannel+1,0,31);
			}
			bb_audio.g_SetChannelRate(t_channel,t_rate);
			// Effective volume is per-sound level times master volume, e.g. 0.8 × 0.5 = 0.4.
			bb_audio.g_SetChannelVolume(t_channel,t_conf.m_volumeLevel*m__masterSoundVolume);
			bb_audio.g_PlaySound(t_conf.m_sound,t_channel,0);
			m__lastUsedChannel=t_channel;
		}
	}
	public final c_SoundManager m_SoundManager_new(){
		return this;
	}
}
