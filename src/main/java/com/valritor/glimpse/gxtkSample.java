package com.valritor.glimpse;

import android.media.SoundPool;
import java.util.ArrayList;

/**
 * A SoundPool sound id. Ids of collected samples are kept and unloaded at the next load.
 */
class gxtkSample{
	int sound;
	static ArrayList<Integer> discarded=new ArrayList<Integer>();

	void SetSound( int sound ){
		this.sound=sound;
	}

	int Discard(){
		if( sound!=0 ){
			synchronized( discarded ){
				discarded.add( sound );
			}
			sound=0;
		}
		return 0;
	}

	@Override
	protected void finalize(){
		Discard();
	}

	static void FlushDiscarded( SoundPool pool ){
		synchronized( discarded ){
			for( int sound : discarded ) pool.unload( sound );
			discarded.clear();
		}
	}
}
