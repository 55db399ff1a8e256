/*
 * Lays out one letter slot per character of a word in a centred row, reusing slot nodes from
 * earlier words and hiding any left over. Taps on an unlocked slot send its tile home. p_checkWord
 * reads the tiles in slot order. It locks the row and tells the camera scene once they spell the
 * word. If every slot is filled but the word is wrong, it starts a timer. Each tick of that timer
 * comes back through p_onActionComplete to toggle the highlight.
 */
package com.valritor.glimpse;

class c_WordArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	float m_standardTileHeight=.0f;
	c_ArrayList9 m_places=null;
	String m_wordNoSpaces="";
	boolean m_isLocked=false;
	int m_status=0;
	int m_colorMode=0;
	c_TimerAction m_blinkTimer=null;
	int m_blinkCount=0;
	public final c_WordArea m_WordArea_new(float t_w,float t_h){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		// Tiles default to 80% of the area height; p_initWith2 shrinks them only when the row
		// would overflow the width.
		m_standardTileHeight=t_h*0.8f;
		m_places =(new c_ArrayList9()).m_ArrayList_new();
		return this;
	}
	public final c_WordArea m_WordArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	// 0 = standard, 1 = found, 2 = blink highlight
	public final void p_setColorMode(int t_mode){
		m_colorMode=t_mode;
		// Mode 0 marks tiles unevaluated, mode 1 marks them evaluated and correct, and mode 2
		// marks them evaluated but not correct.
		boolean t_evaluated=m_colorMode!=0;
		boolean t_correct=m_colorMode==1;
		int t_i=0;
		while(t_i<m_places.p_Size()){
			c_Place t_place=m_places.p_Get2(t_i);
			if(t_place.p_visible() && t_place.m_tile!=null){
				t_place.m_tile.p_markStatus(t_evaluated,t_correct);
			}
			t_i=t_i+1;
		}
	}
	public final void p_initWith2(String t_word){
		p_removeAllActions();
		m_wordNoSpaces=c_Data.m_getWordNoSpaces(t_word," ");
		int t_spaceCount=c_Data.m_getSpaceCount(t_word," ");
		float t_tileGap=m_standardTileHeight*0.05f;
		// Words longer than 10 letters get half the gap between tiles, and so half the gap between
		// words too.
		if(m_wordNoSpaces.length()>10){
			t_tileGap*=0.5f;
		}
		float t_wordGap=t_tileGap*5.0f;
		// For width 500 and height 100 with a 4-character unspaced word and no spaces: tileGap is
		// 4, t_r is 500-5*4=480, t_s is 120, and t_size is min(80,120)=80.
		float t_r=p_width()-(float)(m_wordNoSpaces.length()-t_spaceCount+1)*t_tileGap-(float)t_spaceCount*t_wordGap;
		float t_s=t_r/(float)m_wordNoSpaces.length();
		float t_size=bb_math.g_Min2(m_standardTileHeight,t_s);
		// t_x starts at the centre of the first tile; for the example above it is
		// (500-320-3*4)*0.5+40=124.
		float t_x=(p_width()-(float)m_wordNoSpaces.length()*t_size-(float)(m_wordNoSpaces.length()-t_spaceCount-1)*t_tileGap-(float)t_spaceCount*t_wordGap)*0.5f+t_size*0.5f;
		float t_y=p_height()*0.5f;
		int t_index=0;
		boolean t_inWord=false;
		for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
			if(t_word.charAt(t_i)==' '){
				t_x=t_x+t_wordGap;
				t_inWord=false;
			}else{
				c_Place t_place=null;
				// An existing slot is reset (shown, unlocked, tile cleared, resized) rather than
				// recreated; new slots are added both as children and to m_places.
				if(t_index<m_places.p_Size()){
					t_place=m_places.p_Get2(t_index);
					t_place.p_visible2(true);
					t_place.m_isLocked=false;
					t_place.m_tile=null;
					t_place.p_setSize(t_size,t_size,true,true);
				}else{
					t_place=(new c_Place()).m_Place_new(t_size,true);
					p_addChild(t_place);
					m_places.p_Add7(t_place);
				}
				// The small gap goes only between letters of the same word; after a space only
				// t_wordGap is added.
				if(t_inWord){
					t_x=t_x+t_tileGap;
				}
				t_place.p_setPosition(t_x,t_y);
				t_x=t_x+t_size;
				t_index+=1;
				t_inWord=true;
			}
		}
		// Slots past the letter count, left from a longer earlier word, are hidden so the checks
		// below skip them.
		int t_i2=m_wordNoSpaces.length();
		while(t_i2<m_places.p_Size()){
			c_Place t_place2=m_places.p_Get2(t_i2);
			t_place2.p_visible2(false);
			t_place2.m_tile=null;
			t_i2=t_i2+1;
		}
		m_isLocked=false;
		m_status=0;
		p_setColorMode(0);
	}
	/**
	 * Visible slots always come first in m_places, so the first hidden slot ends the search;
	 * returns null when every visible slot holds a tile.
	 */
	public final c_Place p_getFirstFreePlace(){
		int t_i=0;
		while(t_i<m_places.p_Size()){
			c_Place t_place=m_places.p_Get2(t_i);
			if(!t_place.p_visible()){
				break;
			}
			if(t_place.m_tile==null){
				return t_place;
			}
			t_i=t_i+1;
		}
		return null;
	}
	public final void p_sendTileHome(c_Place t_place,boolean t_animate){
		// Locked slots keep their tile.
		if(!t_place.m_isLocked && t_place.m_tile!=null){
			t_place.m_tile.p_sendHome(t_animate);
			t_place.m_tile=null;
		}
	}
	public final boolean p_receiveInput(){
		if(!p_visible()){
			return false;
		}
		// Only touch 0 is read. A hit on a free slot still consumes the tap, but the sound plays
		// only when a tile is removed.
		if(!m_isLocked && bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
				c_Place t_place=m_places.p_Get2(t_i);
				if(t_place.p_visible() && !t_place.m_isLocked && t_place.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					if(t_place.m_tile!=null){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					}
					p_sendTileHome(t_place,true);
					return true;
				}
			}
		}
		return false;
	}
	public final void p_sendWrongTilesHome(){
		for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
			c_Place t_place=m_places.p_Get2(t_i);
			// A tile is wrong when its m_index differs from the place position. Wrong tiles go
			// home without animation.
			if(t_place.p_visible() && t_place.m_tile!=null && t_place.m_tile.m_index!=t_i){
				p_sendTileHome(t_place,false);
			}
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		// From mode 2, ticks give modes 0,2,0,2,0; the sixth tick (count 6) resets to 0 and
		// removes the timer.
		if(t_action==m_blinkTimer){
			m_blinkCount+=1;
			if(m_blinkCount>5){
				p_setColorMode(0);
				p_removeAction(t_action);
			}else{
				p_setColorMode(bb_math.g_Abs(m_colorMode-2));
			}
		}
	}
	public final void p_blinkTiles(boolean t_blink){
		if(t_blink){
			// Removing before re-adding keeps the one timer from running twice, and reset restarts
			// its count.
			if((m_blinkTimer)!=null){
				p_removeAction(m_blinkTimer);
				m_blinkTimer.p_reset();
			}else{
				m_blinkTimer=(new c_TimerAction()).m_TimerAction_new(200,0,this,true);
			}
			m_blinkCount=0;
			p_setColorMode(2);
			p_addAction(m_blinkTimer);
		}else{
			p_removeAction(m_blinkTimer);
		}
	}
	public final void p_checkWord(){
		if(m_status==1){
			return;
		}
		// The prefix is compared after every letter, so a match returns as soon as it occurs. An
		// empty visible slot aborts without blinking.
		String t_built="";
		int t_i=0;
		while(t_i<m_places.p_Size()){
			c_Place t_place=m_places.p_Get2(t_i);
			if(t_place.p_visible()){
				if(t_place.m_tile==null){
					return;
				}
				t_built=t_built+t_place.m_tile.m_letter.p_text();
				if((t_built.compareTo(m_wordNoSpaces))==0){
					m_isLocked=true;
					m_status=1;
					p_blinkTiles(false);
					p_setColorMode(1);
					bb_std_lang.as(c_CameraScene.class,p_scene()).p_onWordFound();
					return;
				}
			}
			t_i=t_i+1;
		}
		// Blink only when every visible slot was filled and the built text still differs.
		if(t_built.length()==m_wordNoSpaces.length()){
			p_blinkTiles(true);
		}
	}
}
