package com.valritor.glimpse;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Rules of the level carousel, the letter tiles and the recharge clock. */
public class UiRulesTest extends GameTestBase{
	c_LevelScene levels(){
		startIn(0);
		tapNode(((c_TitleScene)scene()).m_playButton);
		return (c_LevelScene)scene();
	}

	c_CameraScene camera(){
		tapNode(levels().m_levelList.m_tiles.p_Get2(0));
		return (c_CameraScene)scene();
	}

	/** Place in the tile area holding a tile of this word index (any decoy for -1). */
	int at(c_TileArea ta,int index){
		for(int i=0;i<14;i++){
			c_Tile t=ta.m_places[i].m_tile;
			if(t!=null && (index<0 ? t.m_index<0 : t.m_index==index)) return i;
		}
		return -1;
	}

	String letters(c_TileArea ta){
		String s="";
		for(c_Tile t : ta.m_tiles) s+=t.m_letter.p_text();
		return s;
	}

	@Test
	public void carouselFlickStopsAtTheBoundAndASmallMoveIsATap(){
		c_LevelScene ls=levels();
		c_Carousel c=ls.m_levelList;
		for(int i=0;i<10;i++) c.p_addTile(new c_LevelTile().m_LevelTile_new(1,c.p_width(),ls.p_height()*.12f));
		float back=c.m_backScrollLimit;
		c_Point p=c.p_toScene(c.p_width()*.5f,c.p_height()*.5f);
		float x=p.m_x,y=p.m_y;
		// a flick coasts on past the finger and stops at the far bound
		touch(ACTION_DOWN,x,y); idle(20);
		touch(ACTION_MOVE,x,y-20); idle(20);
		touch(ACTION_MOVE,x,y-60);
		touch(ACTION_UP,x,y-60); idle(50);
		assertTrue(c.p_getScrollPosition()<-60);
		idle(2000);
		assertEquals(back,c.p_getScrollPosition(),.01f);
		assertEquals(0,c.m_scrollLayer.m__actions.p_Size());
		// after a long hold a quick flick coasts at the flick's own speed
		c.p_setScrollPosition(0);
		touch(ACTION_DOWN,x,y); idle(20);
		touch(ACTION_MOVE,x,y-30); idle(1000);
		touch(ACTION_MOVE,x,y-90); idle(20);
		touch(ACTION_UP,x,y-90); idle(20);
		assertTrue(c.m_scrollLayer.m_speed.m_y<-1000);
		// a move below the scroll threshold still opens the tapped level
		c.p_setScrollPosition(0);
		p=c.m_tiles.p_Get2(0).p_toScene(10,10);
		float dy=bb_director.g_scrollThreshold*.5f;
		touch(ACTION_DOWN,p.m_x,p.m_y); idle(20);
		touch(ACTION_MOVE,p.m_x,p.m_y+dy); idle(20);
		touch(ACTION_UP,p.m_x,p.m_y+dy); idle(50);
		assertTrue(scene() instanceof c_CameraScene);
	}

	@Test
	public void tileAreaHoldsTheWordAndSeededDecoys(){
		c_CameraScene cs=camera();
		c_TileArea ta=cs.m_tileArea;
		String w=cs.m_wordArea.m_wordNoSpaces;
		int found=0;
		for(c_Tile t : ta.m_tiles){
			assertTrue(t.p_visible());
			if(t.m_index>=0){
				assertEquals(w.substring(t.m_index,t.m_index+1),t.m_letter.p_text());
				found++;
			}
		}
		assertEquals(w.length(),found);
		String first=letters(ta);
		// decoys follow the word's mix: 3 Cyrillic letters and a digit give 7 Cyrillic, 3 digits
		ta.p_initWith2("КОТ 9");
		int cyr=0,digits=0;
		for(c_Tile t : ta.m_tiles){
			char ch=t.m_letter.p_text().charAt(0);
			if(t.m_index<0 && ch>='0' && ch<='9') digits++;
			if(t.m_index<0 && ch>=0x410) cyr++;
		}
		assertEquals(7,cyr);
		assertEquals(3,digits);
		ta.p_initWith2(w);
		assertEquals(first,letters(ta));
		ta.p_hideExtraLetters();
		for(c_Tile t : ta.m_tiles) assertEquals(t.m_index>=0,t.p_visible());
		// word places are reused; those past a shorter word hide
		cs.m_wordArea.p_initWith2("AB CD");
		cs.m_wordArea.p_initWith2("XY");
		assertFalse(cs.m_wordArea.m_places.p_Get2(2).p_visible());
		assertTrue(cs.m_wordArea.m_places.p_Get2(1).p_visible());
	}

	@Test
	public void wrongWordBlinksAndHelpKeepsOnlyRightTiles(){
		c_CameraScene cs=camera();
		c_TileArea ta=cs.m_tileArea;
		c_WordArea wa=cs.m_wordArea;
		// decoys fill the first places in order, the right last letter the last place
		int last=wa.m_wordNoSpaces.length()-1;
		for(int i=0;i<last;i++) ta.p_sendTileToWord(at(ta,-1),-1);
		ta.p_sendTileToWord(at(ta,last),-1);
		idle(1500);
		assertEquals(0,wa.m_status);
		assertTrue(wa.p_hasAction(wa.m_blinkTimer));
		wa.p_sendWrongTilesHome();
		assertNull(wa.m_places.p_Get2(0).m_tile);
		assertEquals(last,wa.m_places.p_Get2(last).m_tile.m_index);
		int k=ta.p_revealOneLetter();
		c_Place p=wa.m_places.p_Get2(k);
		assertTrue(k<last && p.m_tile.m_index==k && p.m_isLocked && p.m_tile.m_isPurchased);
	}

	@Test
	public void rechargeClockCountsDownAndCloses(){
		startIn(0);
		c_RechargeDialog d=new c_RechargeDialog().m_RechargeDialog_new(600,800,null);
		d.p_setRemainingTime(3725000);
		assertEquals("1:02:05",d.m_clockLabel.p_text());
		d.p_setRemainingTime(65000);
		assertEquals("1:05",d.m_clockLabel.p_text());
		d.p_update(1000);
		assertEquals("1:04",d.m_clockLabel.p_text());
		d.p_show(true);
		d.p_setRemainingTime(1000);
		d.p_update(1000);
		assertEquals("0:00",d.m_clockLabel.p_text());
		assertTrue(d.m_shown);
		d.p_update(1000);
		assertFalse(d.m_shown);
		assertFalse(d.p_hasAction(d.m_timer));
	}
}
