/*
 * Drives the running game through its screens and checks two outputs: sound effects reach
 * Robolectric's ShadowSoundPool under their cached wav paths, and drawing reaches the Canvas as
 * bitmaps with tints and alphas. played counts the playbacks of one effect, so the sound test
 * compares counts before and after taps rather than absolute numbers. draw gathers the page
 * bitmaps of both bitmap fonts, renders the game view into a Recorder, checks that sprites and
 * glyphs both arrived, and returns the Recorder for further checks.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.View;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** Sound effects and drawing. */
public class DrawSoundTest extends GameTestBase{
	/**
	 * Looks playbacks up by the path the effect is cached under: sounds_<name>.wav in the
	 * activity's cache directory.
	 */
	int played(ShadowSoundPool pool,String name){
		return pool.getPathPlaybacks(new File(activity.getCacheDir(),"sounds_"+name+".wav").getPath()).size();
	}

	@Test
	public void soundEffectsPlayThroughSoundPoolAtTheirVolumeOnlyWhileOn(){
		startIn(0);
		ShadowSoundPool pool=shadowOf(bb_audio.g_Audio().pool);
		// The baseline is taken after the toggle has turned sound off, so the Play tap below must
		// leave the click count unchanged.
		tapNode(((c_TitleScene)scene()).m_soundButton); // off
		int clicks=played(pool,"click");
		tapNode(((c_TitleScene)scene()).m_playButton);
		assertTrue(scene() instanceof c_LevelScene);
		assertEquals(clicks,played(pool,"click"));
		key(KeyEvent.KEYCODE_ESCAPE);
		tapNode(((c_TitleScene)scene()).m_soundButton); // on
		// With master volume 0.5, the shutter's left plus right volume below must equal 1.0 times
		// 0.5.
		bb_director.g_soundManager.p_masterSoundVolume(0.5f);
		c_CameraScene c=openCamera(); // Play and the level tile click
		assertEquals(clicks+2,played(pool,"click"));
		tapNode(c.m_tileArea.m_places[0]);
		assertEquals(clicks+3,played(pool,"click"));
		// Choosing a tile plays only a click; the shutter sound comes from Show.
		assertEquals(0,played(pool,"shutter"));
		tapNode(c.m_showButton);
		assertEquals(clicks+4,played(pool,"click"));
		String shutter=new File(activity.getCacheDir(),"sounds_shutter.wav").getPath();
		ShadowSoundPool.Playback p=pool.getPathPlaybacks(shutter).get(0);
		assertEquals(1.0f*0.5f,p.leftVolume+p.rightVolume,1e-4f);
	}

	/** Records what reaches the Canvas: the bitmaps drawn, tints and fades. */
	static class Recorder extends Canvas{
		int draws;
		Set<Bitmap> bitmaps=new HashSet<>();
		/**
		 * Holds the RGB of each LightingColorFilter multiplier seen; tintedFontTints keeps the
		 * same values, but only for draws of a font page bitmap.
		 */
		Set<Integer> tints=new HashSet<>();
		Set<Integer> tintedFontTints=new HashSet<>();
		Set<Integer> alphas=new HashSet<>();
		Set<Bitmap> fonts;

		Recorder(Bitmap b,Set<Bitmap> fonts){
			super(b);
			this.fonts=fonts;
		}

		@Override
		public void drawBitmap(Bitmap b,Rect src,RectF dst,Paint p){
			draws++;
			bitmaps.add(b);
			alphas.add(p.getAlpha());
			if(p.getColorFilter() instanceof LightingColorFilter){
				// The mask drops the top byte, so a tint can be compared with a plain r<<16|g<<8|b
				// value.
				int rgb=((LightingColorFilter)p.getColorFilter()).getColorMultiply()&0xffffff;
				tints.add(rgb);
				if(fonts.contains(b)){
					tintedFontTints.add(rgb);
				}
			}
			// Passing the call on keeps the normal draw into the backing bitmap.
			super.drawBitmap(b,src,dst,p);
		}
	}

	Recorder draw(){
		Set<Bitmap> fonts=new HashSet<>();
		for(c_BitmapFont f:new c_BitmapFont[]{bb_.g_thinFont,bb_uigraphics.g_boldFont}){
			for(c_Image i:f.m_packedImages){
				// A packed font can have empty page slots, so only loaded pages are collected.
				if(i!=null){
					fonts.add(i.m_surface.bitmap);
				}
			}
		}
		View v=activity.game.GetGameView();
		Recorder c=new Recorder(Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.ARGB_8888),fonts);
		// The director's invalidated flag is set before v.draw, so the view renders a frame into
		// the Recorder.
		bb_director.g_invalidated=true;
		v.draw(c);
		// sprites and label glyphs both reach the Canvas
		assertTrue(c.bitmaps.size()>fonts.size());
		assertTrue(c.bitmaps.stream().anyMatch(fonts::contains));
		return c;
	}

	@Test
	public void everyScreenDrawsItsSpritesAndTextTintedAndFaded(){
		start();
		draw();
		tapNode(((c_LanguageScene)scene()).m_buttons[0]);
		draw();
		tapNode(((c_TitleScene)scene()).m_playButton);
		draw();
		c_CameraScene c=openCamera();
		Recorder plain=draw();
		// Alpha 255 shows that the plain camera screen draws unfaded bitmaps.
		assertTrue(plain.alphas.contains(255));
		tapNode(c.m_helpButton);
		// 300 ms lets the help dialog's fade-in run before the frame is recorded.
		idle(300);
		Recorder dialog=draw();
		assertTrue(dialog.draws>plain.draws);
		// the help label is green, the help dialog's backdrop 92% opaque
		int[] g=c_ImageManager.m_COLOR_BRIGHTS_GREEN;
		// Packs the green's three components as r<<16|g<<8|b to match the masked multiplier of a
		// font draw.
		assertTrue(dialog.tintedFontTints.contains(g[0]<<16|g[1]<<8|g[2]));
		// (int)(0.92f*255) is 234; because the plain frame never uses it, that alpha must come
		// from the dialog.
		assertTrue(dialog.alphas.contains((int)(0.92f*255)));
		assertFalse(plain.alphas.contains((int)(0.92f*255)));
	}
}
