/*
 * Checks runtime rules mostly without touches: child ordering by z and the alpha cascade of nodes,
 * actions stepped by p_update with their callbacks, Monkey-style slice and split, glyph coverage,
 * parsing and measuring of bitmap fonts, and the wrapping and alignment of labels. Node tests
 * build nodes directly through node(); font and label tests call start() first so that assets and
 * the global fonts are loaded. drawnX renders a label between BeginRender and EndRender into a
 * Robolectric canvas and reads the glyph x positions back from the shadow's description.
 */
package com.valritor.glimpse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Rules of nodes and actions, Monkey's slice and split, bitmap fonts and labels. */
public class RuntimeRulesTest extends GameTestBase{
	c_Node2d node(){
		return new c_Node2d().m_Node2d_new();
	}

	@Test
	public void childrenKeepZOrderAndAlphaCascades(){
		c_Node2d root=node(),a=node(),b=node(),c=node(),d=node(),g=node();
		root.p_addChild2(a,2);
		root.p_addChild2(b,0);
		root.p_addChild2(c,1);
		root.p_addChild(d);
		// Children sort by ascending z; d, added with no z, lands after b, which was added earlier
		// with z 0.
		assertArrayEquals(new Object[]{b,d,c,a},root.m_children.p_ToArray());
		c.p_setZOrder(5);
		b.p_setZOrder(1);
		// After c goes to z 5 and b to z 1, the order is d(0), b(1), a(2), c(5).
		assertArrayEquals(new Object[]{d,b,a,c},root.m_children.p_ToArray());
		a.p_addChild(g);
		root.p_setAlpha(.5f,true);
		// With the flag true the alpha reaches the grandchild g; with false only root changes, so
		// a keeps 0.5.
		assertEquals(.5f,g.p_alpha(),0);
		root.p_setAlpha(1,false);
		assertEquals(.5f,a.p_alpha(),0);
	}

	@Test
	public void actionsRunEachUpdateAndEndOnce(){
		c_Node2d root=node(),n=node(),g=node();
		root.p_addChild(n);
		n.p_addChild(g);
		int[] calls={0};
		c_IActionCallback cb=(act,src)->calls[0]++;
		c_MoveToAction m=new c_MoveToAction().m_MoveToAction_new(n,300,400,500,cb);
		n.p_addAction(m);
		root.p_update(400);
		// After the first update of 400 the node is 40% of the way to (300,400) on both axes.
		assertEquals(120,n.p_x(),.01f);
		assertEquals(160,n.p_y(),.01f);
		root.p_update(700);
		assertEquals(300,n.p_x(),0);
		assertEquals(400,n.p_y(),0);
		// The update of 700 carries the action past its end, so the node sits exactly on the
		// target, the callback has run once and the action is gone.
		assertEquals(1,calls[0]);
		assertFalse(n.p_hasAction(m));
		n.p_addAction(new c_FadeAction().m_FadeAction_new(0,.5f,cb));
		root.p_update(250);
		// Halfway through the fade the grandchild reads 0.5; two more updates finish it at 0, with
		// the callback's second call and no actions left.
		assertEquals(.5f,g.p_alpha(),.01f);
		root.p_update(300);
		root.p_update(300);
		assertEquals(0,g.p_alpha(),0);
		assertEquals(2,calls[0]);
		assertEquals(0,n.m__actions.p_Size());
		// a running action added again during an update still steps once
		c_TimerAction running=new c_TimerAction().m_TimerAction_new(1000,0,cb,false);
		n.p_addAction(running);
		// This zero-length timer fires on the first update and adds running again; 1000-10-30=960
		// below shows running still stepped once per update, and the size of 1 shows it is not
		// held twice.
		n.p_addAction(new c_TimerAction().m_TimerAction_new(0,0,(act,src)->n.p_addAction(running),false));
		root.p_update(10);
		root.p_update(30);
		assertEquals(1,n.m__actions.p_Size());
		assertEquals(960,running.p_getTimeLeft());
		// the in-out back ease meets at its midpoint and leaves the out-back overshoot as it was
		float out=bb_tweening.g_Tweening(23,.5f,0,1,1);
		assertEquals(.5f,bb_tweening.g_Tweening(24,.5f,0,1,1),1e-5f);
		assertEquals(out,bb_tweening.g_Tweening(23,.5f,0,1,1),0);
	}

	@Test
	public void sliceAndSplitFollowMonkey(){
		// Negative indices count from the end and out-of-range ones clamp, as in
		// slice("hello",-10,2), where -10 clamps to 0 and gives "he"; a start past the end gives
		// an empty string.
		assertEquals("llo",bb_std_lang.slice("hello",-3));
		assertEquals("ell",bb_std_lang.slice("hello",1,-1));
		assertEquals("he",bb_std_lang.slice("hello",-10,2));
		assertEquals("lo",bb_std_lang.slice("hello",3,99));
		assertEquals("",bb_std_lang.slice("hello",4,2));
		assertEquals("fonts/thin",bb_std_lang.slice("fonts/thin.txt",0,-4));
		// Split keeps empty fields, a trailing one included; an empty input gives one empty field
		// and an empty separator splits into single characters.
		assertArrayEquals(new String[]{"a","","b",""},bb_std_lang.split("a,,b,",","));
		assertArrayEquals(new String[]{"a.b","c"},bb_std_lang.split("a.b|-c","|-"));
		assertArrayEquals(new String[]{""},bb_std_lang.split("",";"));
		assertArrayEquals(new String[]{"a","b"},bb_std_lang.split("ab",""));
	}

	@Test
	public void fontsHoldEveryGlyphOfTheSixLanguages() throws Exception{
		start();
		// Gathers every text the game can show (the questions, each words folder's data and the
		// static String arrays of c_TextManager), then adds its upper case so capitals are checked
		// too.
		StringBuilder all=new StringBuilder(bb_app.g_LoadString("questions.txt"));
		for(String dir : activity.getAssets().list("words")) all.append(bb_app.g_LoadString("words/"+dir+"/data.txt"));
		for(Field f : c_TextManager.class.getDeclaredFields()){
			// Only static fields are read; instance fields give null and fail both instanceof
			// checks.
			Object v=java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? f.get(null) : null;
			if(v instanceof String[]) for(String s : (String[])v) all.append(s);
			if(v instanceof String[][]) for(String[] a : (String[][])v) for(String s : a) all.append(s);
		}
		String text=all+all.toString().toUpperCase();
		// Makes sure Cyrillic and accented text was actually gathered before glyph coverage is
		// checked.
		assertTrue(text.contains("Ё") && text.contains("ё") && text.contains("é"));
		for(c_BitmapFont font : new c_BitmapFont[]{bb_.g_thinFont,bb_uigraphics.g_boldFont}){
			for(char ch : text.toCharArray()){
				// Line breaks are skipped; any other character past the end of faceChars counts as
				// a missing glyph.
				if(ch!='\n' && ch!='\r') assertNotNull("glyph "+ch,ch<font.m_faceChars.length ? font.m_faceChars[ch] : null);
			}
		}
	}

	@Test
	public void packedFontParsesAndMeasures(){
		start();
		c_BitmapFont f=c_BitmapFont.m_Load("fonts/thin.txt",false);
		// record 33,F,1,4,2,3,36,0,8,10,3,35,19
		c_BitMapChar g=f.m_faceChars[33];
		assertEquals(1,g.m_packedFontIndex);
		assertArrayEquals(new float[]{4,2,3,35,8,10,3,35,19},new float[]{g.m_packedPosition.m_x,g.m_packedPosition.m_y,
			g.m_packedSize.m_x,g.m_packedSize.m_y,g.m_drawingMetrics.m_drawingOffset.m_x,g.m_drawingMetrics.m_drawingOffset.m_y,
			g.m_drawingMetrics.m_drawingSize.m_x,g.m_drawingMetrics.m_drawingSize.m_y,g.m_drawingMetrics.m_drawingWidth},0);
		assertNotNull(f.m_packedImages[1]);
		// The font's line height is 57.
		assertEquals(57,f.p_GetFontHeight());
		float advA=f.m_faceChars['A'].m_drawingMetrics.m_drawingWidth;
		float ab=advA+f.m_faceChars['B'].m_drawingMetrics.m_drawingSize.m_x;
		// The width of "AB" is A's advance plus B's drawn width rather than its advance: the last
		// glyph counts by its size.
		assertEquals(ab,f.p_GetTxtWidth2("AB"),.01f);
		// A trailing space counts with its full advance.
		assertEquals(advA+f.m_faceChars[' '].m_drawingMetrics.m_drawingWidth,f.p_GetTxtWidth2("A "),.01f);
		// A multi-line text measures as its widest line, whether that line comes first or last.
		assertEquals(ab,f.p_GetTxtWidth2("AB\nA"),.01f);
		assertEquals(ab,f.p_GetTxtWidth2("A\nAB"),.01f);
		f.p_Kerning().m_x=2;
		f.p_Kerning().m_y=3;
		// Kerning x adds 2 for the one gap between two glyphs.
		assertEquals(ab+2,f.p_GetTxtWidth2("AB"),.01f);
		// Three lines give 57 for the first and 60 for each further one, the height plus kerning y
		// of 3.
		assertEquals(57+60+60,f.p_GetTxtHeight("a\nb\nc"),.01f);
	}

	/** x of each glyph the label draws, in font units. */
	float[] drawnX(c_Label l){
		Canvas c=new Canvas(Bitmap.createBitmap(100,100,Bitmap.Config.ARGB_8888));
		gxtkGraphics.BeginRender(c);
		l.p_draw();
		gxtkGraphics.EndRender();
		// Each drawn bitmap appears in the shadow's description as " at (x,", so the x values are
		// collected in draw order.
		Matcher m=Pattern.compile(" at \\((-?[0-9.]+),").matcher(shadowOf(c).getDescription());
		float[] x=new float[0];
		while(m.find()){
			x=java.util.Arrays.copyOf(x,x.length+1);
			x[x.length-1]=Float.parseFloat(m.group(1));
		}
		return x;
	}

	@Test
	public void labelWrapsAtSpacesAndAligns(){
		start();
		c_BitmapFont f=bb_.g_thinFont;
		// A width just under half of "one two three" makes the label wrap: "one two" fits, "three"
		// goes alone, the long word stays whole on its own line, and the given newline is kept.
		float w=f.p_GetTxtWidth2("one two three")*.5f-1;
		c_Label l=new c_Label().m_Label_new("one two three fourfourfourfour\nfive six",f,.5f,1,false,false,w,0,"");
		assertEquals("one two\nthree\nfourfourfourfour\nfive six",l.m__lines);
		float wAB=f.p_GetTxtWidth2("AB"),wA=f.p_GetTxtWidth2("A");
		float offA=f.m_faceChars['A'].m_drawingMetrics.m_drawingOffset.m_x;
		// Expected shift of the second line's A against the first line's A for alignments 1 to 3:
		// none, half the width difference, and the full difference, with each width truncated to
		// int.
		float[] shift={0,(int)(wAB/2)-(int)(wA/2),(int)wAB-(int)wA};
		for(int align=1;align<=3;align++){
			float[] x=drawnX(new c_Label().m_Label_new("AB\nA",f,1,align,false,false,0,0,""));
			// Three glyphs: A and B of the first line, then A of the second line at x[2].
			assertEquals(3,x.length);
			assertEquals(offA,x[0],1);
			assertEquals(shift[align-1],x[2]-x[0],.01f);
		}
	}
}
