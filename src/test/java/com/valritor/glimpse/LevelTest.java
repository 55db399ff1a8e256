/*
 * Tests the level list: tiles built from saved progress with lock, completion and count labels,
 * taps that open the camera at the right word, and the scroll limits and coasting of touch
 * scrolling. levels taps Play on the title and returns the carousel, and tile casts one of its
 * entries. drag feeds the carousel a down event, a series of move events with looper time between
 * them, and an up event, so speed and thresholds come into play as with a real finger.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;

/** The level list. */
public class LevelTest extends GameTestBase{
	c_Carousel levels(){
		tapNode(((c_TitleScene)scene()).m_playButton);
		return ((c_LevelScene)scene()).m_levelList;
	}

	c_LevelTile tile(c_Carousel list,int i){
		return (c_LevelTile)list.m_tiles.p_Get2(i);
	}

	/** Presses at y, moves the finger by dy in steps of step pixels every ms, and lets go. */
	void drag(float y,float dy,float step,int ms){
		touch(MotionEvent.ACTION_DOWN,160,y);
		idle(50);
		// Moves go in steps of step until |d| would pass |dy|; with dy 30 and step 10 the moves
		// land at y+10, y+20 and y+30, and the up event always lands at y+dy.
		for(float d=step;Math.abs(d)<=Math.abs(dy);d+=step){
			touch(MotionEvent.ACTION_MOVE,160,y+d);
			idle(ms);
		}
		touch(MotionEvent.ACTION_UP,160,y+dy);
		idle(20);
	}

	@Test
	public void levelTilesShowStateAndOpenTheNextUnsolvedWord(){
		startIn(0);
		// Level 0 gets two of four words solved (shown as 2/4); level 1 is unlocked with all four
		// words solved, so it counts as complete.
		c_Data.m_updateWordStatus(0,0,1);
		c_Data.m_updateWordStatus(0,1,1);
		c_Data.m_unlockLevel(1);
		for(int w=0;w<4;w++) c_Data.m_updateWordStatus(1,w,1);
		c_Data.m_saveData();
		c_Carousel list=levels();
		assertEquals(c_Data.m_getLevelCount(),list.m_tiles.p_Size());
		assertFalse(tile(list,0).m_isLocked||tile(list,0).m_isComplete);
		assertEquals("2/4",tile(list,0).m_countLabel.p_text());
		assertTrue(tile(list,1).m_isComplete&&!tile(list,1).m_isLocked);
		assertEquals("4/4",tile(list,1).m_countLabel.p_text());
		assertTrue(tile(list,2).m_isLocked);
		// Tapping a locked tile leaves the level list on screen.
		tapNode(tile(list,2));
		assertTrue(scene() instanceof c_LevelScene);
		c_Point p=tile(list,1).p_toScene(10,10);
		// A 30-pixel downward drag at scroll 0 is held at 0 and is not taken as a tap on the tile
		// under the finger.
		drag(p.m_y,30,10,20);
		assertEquals(0,list.p_getScrollPosition(),0);
		assertTrue(scene() instanceof c_LevelScene);
		tapNode(((c_LevelScene)scene()).m_backButton);
		assertTrue(scene() instanceof c_TitleScene);
		tapNode(tile(levels(),1));
		c_CameraScene camera=(c_CameraScene)scene();
		// Opening a complete level revisits it from word 0.
		assertTrue(camera.m_level==1&&camera.m_wordIndex==0&&camera.m_isRevisiting);
		restart();
		tapNode(tile(levels(),0));
		camera=(c_CameraScene)scene();
		// After the restart the saved progress opens level 0 at word 2, its first unsolved word.
		assertTrue(camera.m_level==0&&camera.m_wordIndex==2&&!camera.m_isRevisiting);
	}

	@Test
	public void levelListScrollsWithinLimitsAndCoastsToAStop(){
		startIn(0);
		// Twelve levels, so the list is longer than the screen.
		c_Data.m_order=new int[12][];
		// All twelve entries share one four-word order array; only their count sets the list
		// length.
		Arrays.fill(c_Data.m_order,new int[]{1,2,3,4});
		c_Carousel list=levels();
		float back=list.m_backScrollLimit;
		assertTrue(back<-100);
		touch(MotionEvent.ACTION_DOWN,160,300);
		idle(50);
		touch(MotionEvent.ACTION_MOVE,160,240);
		idle(20);
		// A 60-pixel upward move scrolls the list by exactly -60.
		assertEquals(-60,list.p_getScrollPosition(),0);
		touch(MotionEvent.ACTION_MOVE,160,-700);
		idle(20);
		// Dragging far past the end clamps at the back limit, and the list stays there after
		// release.
		assertEquals(back,list.p_getScrollPosition(),0);
		touch(MotionEvent.ACTION_UP,160,-700);
		idle(2000);
		assertEquals(back,list.p_getScrollPosition(),0);
		drag(100,30,2,10);
		float released=list.p_getScrollPosition();
		idle(2000);
		float stopped=list.p_getScrollPosition();
		// Moves of 2 pixels every 10 ms leave the list with speed, so after release it coasts more
		// than 20 further and stops before 0; the next 500 ms show that it has stopped.
		assertTrue(stopped>released+20&&stopped<0);
		idle(500);
		assertEquals(stopped,list.p_getScrollPosition(),0);
		key(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(scene() instanceof c_TitleScene);
	}
}
