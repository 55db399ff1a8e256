/*
 * Plays sound effects on 32 channels through one SoundPool and music through one MediaPlayer.
 * Channels and music track a state of 0 stopped, 1 playing or 2 paused. Pause, resume and suspend
 * calls use this state to touch only streams that are active. Volume, pan and rate persist per
 * channel and are applied on the next play, and immediately too if a stream id is held.
 */
package com.valritor.glimpse;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

class gxtkAudio{
	BBAndroidGame game;
	SoundPool pool;
	gxtkChannel[] channels=new gxtkChannel[32];
	MediaPlayer music;
	// 0 = none, 1 = playing, 2 = paused
	int musicState=0;
	float musicVolume=1;

	static class gxtkChannel{
		float volume=1,rate=1,pan;
		int state,stream;
	}

	gxtkAudio(){
		game=BBAndroidGame.AndroidGame();
		pool=new SoundPool( 32,AudioManager.STREAM_MUSIC,0 );
		for( int i=0;i<32;++i ) channels[i]=new gxtkChannel();
	}
	
	void OnDestroy(){
		for( int i=0;i<32;++i ){
			if( channels[i].state!=0 ) pool.stop( channels[i].stream );
		}
		// Afterwards pool is null, so any later sample call throws.
		pool.release();
		pool=null;
	}
	
	/**
	 * Only playing streams are paused and their state stays 1, so Resume restarts exactly these
	 * while user-paused channels stay paused.
	 */
	int Suspend(){
		if( musicState==1 ) music.pause();
		for( int i=0;i<32;++i ){
			if( channels[i].state==1 ) pool.pause( channels[i].stream );
		}
		return 0;
	}
	
	int Resume(){
		if( musicState==1 ) music.start();
		for( int i=0;i<32;++i ){
			if( channels[i].state==1 ) pool.resume( channels[i].stream );
		}
		return 0;
	}
	
	boolean LoadSample__UNSAFE__( gxtkSample sample,String path ){
		gxtkSample.FlushDiscarded( pool );
		int sound=game.LoadSound( path,pool );
		// A sound id of 0 counts as failure and leaves the sample untouched.
		if( sound==0 ) return false;
		sample.SetSound( sound );
		return true;
	}
	
	gxtkSample LoadSample( String path ){
		gxtkSample sample=new gxtkSample();
		if( !LoadSample__UNSAFE__( sample,path ) ) return null;
		return sample;
	}

	int PlaySample( gxtkSample sample,int channel,int flags ){
		// Channel must be 0 to 31 or the array access throws.
		gxtkChannel chan=channels[channel];

		if( chan.state!=0 ) pool.stop( chan.stream );
		
		// Pan -1 gives all volume left, pan 0 with volume 1 gives 0.5 each side, and pan 1 gives
		// all volume right.
		float rvol=(chan.pan*0.5f+0.5f)*chan.volume; 
		float lvol=chan.volume-rvol; 
		// Flag bit 1 makes SoundPool loop endlessly (-1); otherwise the sample plays once.
		int loop=(flags & 1)!=0 ? -1 : 0;
		chan.stream=pool.play( sample.sound,lvol,rvol,0,loop,chan.rate );
		if( chan.stream==0 ){
			chan.state=0;
			System.out.println( "PlaySample failed" );
			return -1;
		}
		chan.state=1;
		return 0;
	}
	
	int StopChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state!=0 ){
			pool.stop( chan.stream );
			chan.state=0;
		}
		return 0;
	}
	
	int PauseChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state==1 ){
			pool.pause( chan.stream );
			chan.state=2;
		}
		return 0;
	}
	
	int ResumeChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state==2 ){
			pool.resume( chan.stream );
			chan.state=1;
		}
		return 0;
	}
	
	int ChannelState( int channel ){
		return -1;
	}
	
	int SetVolume( int channel,float volume ){
		gxtkChannel chan=channels[channel];
		chan.volume=volume;
		if( chan.stream!=0 ){
			float rvol=(chan.pan*0.5f+0.5f)*chan.volume; 
			float lvol=chan.volume-rvol; 
			pool.setVolume( chan.stream,lvol,rvol );
		}
		return 0;
	}
	
	int SetPan( int channel,float pan ){
		gxtkChannel chan=channels[channel];
		chan.pan=pan;
		if( chan.stream!=0 ){
			float rvol=(chan.pan*0.5f+0.5f)*chan.volume; 
			float lvol=chan.volume-rvol; 
			pool.setVolume( chan.stream,lvol,rvol );
		}
		return 0;
	}
	
	int SetRate( int channel,float rate ){
		gxtkChannel chan=channels[channel];
		chan.rate=rate;
		if( chan.stream!=0 ){
			pool.setRate( chan.stream,chan.rate );
		}
		return 0;
	}
	
	int PlayMusic( String path,int flags ){

		// Any current track is released first. A failed open returns -1 with music null and the
		// state 0.
		StopMusic();
		
		music=game.OpenMedia( path );
		if( music==null ) return -1;
		
		music.setLooping( (flags & 1)!=0 );
		music.setVolume( musicVolume,musicVolume );
		music.start();
		
		musicState=1;
		
		return 0;
	}
	
	int StopMusic(){

		// A track that ended by itself reads state 0 but still holds its player.
		if( music!=null ){

			music.stop();
			music.release();
			musicState=0;
			music=null;
		}
		
		return 0;
	}
	
	int PauseMusic(){
	
		// A track that already finished is left alone instead of being marked paused.
		if( musicState==1 && music.isPlaying() ){

			music.pause();
			musicState=2;
		}

		return 0;
	}
	
	int ResumeMusic(){

		if( musicState==2 ){

			music.start();
			musicState=1;
		}
		
		return 0;
	}
	
	int MusicState(){
	
		// The end of playback is only detected here, lazily, which drops the state to 0.
		if( musicState==1 && !music.isPlaying() ){

			musicState=0;
		}
		
		return musicState;
	}
	
	int SetMusicVolume( float volume ){
	
		// The stored volume is also applied by the next PlayMusic.
		if( musicState!=0 ){

			music.setVolume( volume,volume );
		}
		
		musicVolume=volume;
		return 0;
	}
}
