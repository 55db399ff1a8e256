/*
 * Module-level audio functions, each delegating to one gxtkAudio device that is created on first
 * use. g_LoadSound returns null when the sample fails to load. g_PlaySound silently skips a null
 * sound or a sound without a sample. The channel, volume, rate and music functions pass their
 * arguments straight through to the device.
 */
package com.valritor.glimpse;

class bb_audio{
	static gxtkAudio g_audio;
	/**
	 * The one audio device, created on first use (the Activity suspends and resumes it).
	 */
	public static gxtkAudio g_Audio(){
		// bbInit sets g_audio to null, so the next call after it builds a new device.
		if(g_audio==null){
			g_audio=new gxtkAudio();
		}
		return g_audio;
	}
	public static c_Sound g_LoadSound(String t_path){
		gxtkSample t_sample=g_Audio().LoadSample(t_path);
		if((t_sample)!=null){
			return (new c_Sound()).m_Sound_new(t_sample);
		}
		return null;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		if(((t_sound)!=null) && ((t_sound.m_sample)!=null)){
			g_Audio().PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_Audio().SetVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_Audio().SetRate(t_channel,t_rate);
		return 0;
	}
	public static int g_MusicState(){
		return g_Audio().MusicState();
	}
	public static int g_PauseMusic(){
		g_Audio().PauseMusic();
		return 0;
	}
	public static int g_ResumeMusic(){
		g_Audio().ResumeMusic();
		return 0;
	}
	public static int g_StopMusic(){
		g_Audio().StopMusic();
		return 0;
	}
	public static int g_SetMusicVolume(float t_volume){
		g_Audio().SetMusicVolume(t_volume);
		return 0;
	}
}
