/*
 * Loads a bitmap font from a text description and draws strings with it in up to three layers:
 * shadow, border and face glyphs, each kept in its own array indexed by character code. The
 * constructors read the description and hand it to p_LoadFontData, which either parses a flat
 * comma list itself, giving each glyph its own image file, or passes data starting with P1 to
 * p_LoadPacked, where glyphs are rectangles on shared page images. Measuring and drawing take
 * 1-based inclusive start and end positions, use the face glyphs' advance widths for every layer,
 * and add the one shared kerning point to each advance and each line step.
 */
package com.valritor.glimpse;

class c_BitmapFont implements c_Font{
	c_BitMapChar[] m_borderChars=new c_BitMapChar[0];
	c_BitMapChar[] m_faceChars=new c_BitMapChar[0];
	c_BitMapChar[] m_shadowChars=new c_BitMapChar[0];
	public final int p_LoadPacked(String data,String fileName,boolean lazyLoad){
		// The text before the first comma is a format tag that picks the separator between the
		// base file name and the page number: base font, tag P1.01 and page 3 give font_P_3.png,
		// while tag P1 gives font.3.png.
		String tag=bb_std_lang.slice(data,0,data.indexOf(",",0));
		String extra="";
		if(tag.compareTo("P1")==0){
			extra=".";
		}else{
			if(tag.compareTo("P1.01")==0){
				extra="_P_";
			}
		}
		String props=bb_std_lang.slice(data,data.indexOf(",",0)+1);
		// The arrays start big enough for every char code and 256 pages, then are cut down after
		// parsing to the highest index seen.
		m_borderChars=new c_BitMapChar[Character.MAX_VALUE+1];
		m_faceChars=new c_BitMapChar[Character.MAX_VALUE+1];
		m_shadowChars=new c_BitMapChar[Character.MAX_VALUE+1];
		m_packedImages=new c_Image[256];
		if(fileName.toLowerCase().endsWith(".txt")){
			fileName=bb_std_lang.slice(fileName,0,-4);
		}
		// Records are separated by semicolons; an empty record has only one comma field, so it
		// ends parsing.
		String[] s=bb_std_lang.split(props,";");
		int maxChar=0;
		int maxPack=0;
		int t=0;
		while(t<bb_std_lang.length(s)){
			String m=s[t];
			t+=1;
			String[] fields=bb_std_lang.split(m,",");
			if(bb_std_lang.length(fields)<2){
				break;
			}
			c_BitMapChar curChar=null;
			int index=Integer.parseInt(fields[0].trim());
			if(maxChar<index){
				maxChar=index;
			}
			String c=fields[1];
			// Field 1 is B, F or S and selects the border, face or shadow array; a later record
			// with the same index and kind replaces the earlier glyph.
			if(c.compareTo("B")==0){
				m_borderChars[index]=new c_BitMapChar().m_BitMapChar_new();
				curChar=m_borderChars[index];
			}else{
				if(c.compareTo("F")==0){
					m_faceChars[index]=new c_BitMapChar().m_BitMapChar_new();
					curChar=m_faceChars[index];
				}else{
					if(c.compareTo("S")==0){
						m_shadowChars[index]=new c_BitMapChar().m_BitMapChar_new();
						curChar=m_shadowChars[index];
					}
				}
			}
			curChar.m_packedFontIndex=Integer.parseInt(fields[2].trim());
			// Each page image is loaded once, by the first glyph that names it, and maxPack tracks
			// the highest page loaded so the trim below keeps it.
			if(m_packedImages[curChar.m_packedFontIndex]==null){
				m_packedImages[curChar.m_packedFontIndex]=bb_graphics.g_LoadImage(fileName+extra+String.valueOf(curChar.m_packedFontIndex)+".png",1,c_Image.m_DefaultFlags);
				if(maxPack<curChar.m_packedFontIndex){
					maxPack=curChar.m_packedFontIndex;
				}
			}
			// Fields 3 to 6 give the glyph's rectangle on its page, with one taken off the height;
			// field 7 is not read; fields 8 to 12 give drawing offset, size and advance width.
			curChar.m_packedPosition.m_x=(float)Integer.parseInt(fields[3].trim());
			curChar.m_packedPosition.m_y=(float)Integer.parseInt(fields[4].trim());
			curChar.m_packedSize.m_x=(float)Integer.parseInt(fields[5].trim());
			curChar.m_packedSize.m_y=(float)Integer.parseInt(fields[6].trim())-1.0f;
			curChar.m_drawingMetrics.m_drawingOffset.m_x=(float)Integer.parseInt(fields[8].trim());
			curChar.m_drawingMetrics.m_drawingOffset.m_y=(float)Integer.parseInt(fields[9].trim());
			curChar.m_drawingMetrics.m_drawingSize.m_x=(float)Integer.parseInt(fields[10].trim());
			curChar.m_drawingMetrics.m_drawingSize.m_y=(float)Integer.parseInt(fields[11].trim());
			curChar.m_drawingMetrics.m_drawingWidth=(float)Integer.parseInt(fields[12].trim());
		}
		// Cutting to maxChar+1 keeps every index written above, so the length checks in measuring
		// and drawing still reach them.
		m_borderChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_borderChars,0,maxChar+1);
		m_faceChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_faceChars,0,maxChar+1);
		m_shadowChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_shadowChars,0,maxChar+1);
		m_packedImages=(c_Image[])bb_std_lang.sliceArray(m_packedImages,0,maxPack+1);
		return 0;
	}
	public final int p_LoadFontData(String data,String fileName,boolean lazyLoad){
		// Any data starting with P1, the P1.01 tag included, goes to the packed parser; otherwise
		// the data is one flat comma list.
		if(data.startsWith("P1")){
			p_LoadPacked(data,fileName,lazyLoad);
			return 0;
		}
		String[] s=bb_std_lang.split(data,",");
		m_borderChars=new c_BitMapChar[Character.MAX_VALUE+1];
		m_faceChars=new c_BitMapChar[Character.MAX_VALUE+1];
		m_shadowChars=new c_BitMapChar[Character.MAX_VALUE+1];
		if(fileName.toLowerCase().endsWith(".txt")){
			fileName=bb_std_lang.slice(fileName,0,-4);
		}
		int index=0;
		int t=0;
		// Each record is eleven fields: index, kind tag, three skipped fields, five metrics
		// (offset x, offset y, size x, size y, advance) and one trailing field; a blank index
		// field or the end of the list stops the loop.
		while(t<bb_std_lang.length(s)){
			String m=s[t];
			if(m.trim().compareTo("")==0){
				break;
			}
			index=Integer.parseInt(m.trim());
			t+=1;
			String c=s[t];
			t+=1;
			// Border images are named name_BORDER_n.png, shadow images name_SHADOW_n.png and face
			// images name_n.png, where n is the char code.
			if(c.compareTo("{BR")==0){
				t+=3;
				m_borderChars[index]=new c_BitMapChar().m_BitMapChar_new();
				m_borderChars[index].m_drawingMetrics.m_drawingOffset.m_x=(float)Integer.parseInt(s[t].trim());
				m_borderChars[index].m_drawingMetrics.m_drawingOffset.m_y=(float)Integer.parseInt(s[t+1].trim());
				m_borderChars[index].m_drawingMetrics.m_drawingSize.m_x=(float)Integer.parseInt(s[t+2].trim());
				m_borderChars[index].m_drawingMetrics.m_drawingSize.m_y=(float)Integer.parseInt(s[t+3].trim());
				m_borderChars[index].m_drawingMetrics.m_drawingWidth=(float)Integer.parseInt(s[t+4].trim());
				// The handle is set to the negated drawing offset, so drawing the image at the pen
				// position puts the glyph at its offset.
				if(!lazyLoad){
					m_borderChars[index].m_image=bb_graphics.g_LoadImage(fileName+"_BORDER_"+String.valueOf(index)+".png",1,c_Image.m_DefaultFlags);
					m_borderChars[index].m_image.p_SetHandle(-m_borderChars[index].m_drawingMetrics.m_drawingOffset.m_x,-m_borderChars[index].m_drawingMetrics.m_drawingOffset.m_y);
				}else{
					// With lazyLoad only the name is recorded. The image is loaded when the glyph
					// is first drawn.
					m_borderChars[index].p_SetImageResourceName(fileName+"_BORDER_"+String.valueOf(index)+".png");
				}
			}else{
				if(c.compareTo("{SH")==0){
					t+=3;
					m_shadowChars[index]=new c_BitMapChar().m_BitMapChar_new();
					m_shadowChars[index].m_drawingMetrics.m_drawingOffset.m_x=(float)Integer.parseInt(s[t].trim());
					m_shadowChars[index].m_drawingMetrics.m_drawingOffset.m_y=(float)Integer.parseInt(s[t+1].trim());
					m_shadowChars[index].m_drawingMetrics.m_drawingSize.m_x=(float)Integer.parseInt(s[t+2].trim());
					m_shadowChars[index].m_drawingMetrics.m_drawingSize.m_y=(float)Integer.parseInt(s[t+3].trim());
					m_shadowChars[index].m_drawingMetrics.m_drawingWidth=(float)Integer.parseInt(s[t+4].trim());
					String shadowFile=fileName+"_SHADOW_"+String.valueOf(index)+".png";
					if(!lazyLoad){
						m_shadowChars[index].m_image=bb_graphics.g_LoadImage(shadowFile,1,c_Image.m_DefaultFlags);
						m_shadowChars[index].m_image.p_SetHandle(-m_shadowChars[index].m_drawingMetrics.m_drawingOffset.m_x,-m_shadowChars[index].m_drawingMetrics.m_drawingOffset.m_y);
					}else{
						m_shadowChars[index].p_SetImageResourceName(shadowFile);
					}
				}else{
					if(c.compareTo("{FC")==0){
						t+=3;
						m_faceChars[index]=new c_BitMapChar().m_BitMapChar_new();
						m_faceChars[index].m_drawingMetrics.m_drawingOffset.m_x=(float)Integer.parseInt(s[t].trim());
						m_faceChars[index].m_drawingMetrics.m_drawingOffset.m_y=(float)Integer.parseInt(s[t+1].trim());
						m_faceChars[index].m_drawingMetrics.m_drawingSize.m_x=(float)Integer.parseInt(s[t+2].trim());
						m_faceChars[index].m_drawingMetrics.m_drawingSize.m_y=(float)Integer.parseInt(s[t+3].trim());
						m_faceChars[index].m_drawingMetrics.m_drawingWidth=(float)Integer.parseInt(s[t+4].trim());
						if(!lazyLoad){
							m_faceChars[index].m_image=bb_graphics.g_LoadImage(fileName+"_"+String.valueOf(index)+".png",1,c_Image.m_DefaultFlags);
							m_faceChars[index].m_image.p_SetHandle(-m_faceChars[index].m_drawingMetrics.m_drawingOffset.m_x,-m_faceChars[index].m_drawingMetrics.m_drawingOffset.m_y);
						}else{
							m_faceChars[index].p_SetImageResourceName(fileName+"_"+String.valueOf(index)+".png");
						}
					}else{
						bb_std_lang.print("Error loading font! Char = "+String.valueOf(index));
						// Skips the rest of the unknown record: three fields, five metrics, one field.
						t+=9;
						continue;
					}
				}
			}
			// Steps over the five metrics and the trailing field so t lands on the next record's
			// index.
			t+=5;
			t+=1;
		}
		// Arrays are cut to the index of the last record read, plus one.
		m_borderChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_borderChars,0,index+1);
		m_faceChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_faceChars,0,index+1);
		m_shadowChars=(c_BitMapChar[])bb_std_lang.sliceArray(m_shadowChars,0,index+1);
		return 0;
	}
	/**
	 * An empty description is reported but still parsed, which leaves glyph arrays of length one
	 * holding no glyphs.
	 */
	public final c_BitmapFont m_BitmapFont_new(String fileName,boolean lazyLoad){
		String data=bb_app.g_LoadString(fileName);
		if(data.compareTo("")==0){
			bb_std_lang.print("FONT "+fileName+" WAS NOT FOUND!!!");
		}
		p_LoadFontData(data,fileName,lazyLoad);
		return this;
	}
	/**
	 * Same as m_BitmapFont_new with lazyLoad always true, so glyph images load lazily.
	 */
	public final c_BitmapFont m_BitmapFont_new2(String fileName){
		String data=bb_app.g_LoadString(fileName);
		if(data.compareTo("")==0){
			bb_std_lang.print("FONT "+fileName+" WAS NOT FOUND!!!");
		}
		p_LoadFontData(data,fileName,true);
		return this;
	}
	public static c_BitmapFont m_Load(String fileName,boolean lazyLoad){
		return new c_BitmapFont().m_BitmapFont_new(fileName,lazyLoad);
	}
	/**
	 * Both extra layers are on by default; p_DrawText checks these flags on every call.
	 */
	boolean m__drawBorder=true;
	boolean m__drawShadow=true;
	public final int p_GetFontHeight(){
		// The face glyph of the space character sets the line height; a font without one reports
		// 0.
		if(m_faceChars[32]==null){
			return 0;
		}
		return (int)m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y;
	}
	c_DrawingPoint m__kerning=null;
	public final c_DrawingPoint p_Kerning(){
		// Kerning is created on first use, and the same object is used by all measuring and
		// drawing, so a change to it, or a point passed to p_Kerning2, affects the next call.
		if(m__kerning==null){
			m__kerning=new c_DrawingPoint().m_DrawingPoint_new2();
		}
		return m__kerning;
	}
	public final void p_Kerning2(c_DrawingPoint k){
		m__kerning=k;
	}
	/**
	 * Adds advance plus kerning x for each face glyph from start to length; carriage returns, line
	 * feeds and chars with no face glyph add nothing.
	 */
	public final float p_GetTxtWidth(String txt,int start,int length,boolean firstLineOnly){
		float w=0.0f;
		float maxW=0.0f;
		char lastChar=0;
		while(start<=length){
			char t=txt.charAt(start-1);
			if(t<0 || t>=bb_std_lang.length(m_faceChars) || t==13 || t==10 || m_faceChars[t]==null){
				// At a line feed the finished line drops its trailing kerning and swaps its last
				// glyph's advance for its drawn width, and is kept if its magnitude beats the
				// widest line so far.
				if(t==10){
					if(bb_math.g_Abs2(maxW)<bb_math.g_Abs2(w)){
						maxW=w-p_Kerning().m_x-m_faceChars[lastChar].m_drawingMetrics.m_drawingWidth+m_faceChars[lastChar].m_drawingMetrics.m_drawingSize.m_x;
					}
					if(firstLineOnly){
						return maxW;
					}
					w=0.0f;
					lastChar=t;
				}
			}else{
				w+=m_faceChars[t].m_drawingMetrics.m_drawingWidth+p_Kerning().m_x;
				lastChar=t;
			}
			start+=1;
		}
		// The same swap for the last line, unless it ends in a space. Example: advances 10 and 12,
		// the second glyph drawn 9 wide, kerning 1: w = 11 + 13 = 24, then 24 - 12 + 9 = 21, and
		// 21 - 1 = 20 is returned.
		if(lastChar>=0 && lastChar<bb_std_lang.length(m_faceChars) && lastChar!=32 && m_faceChars[lastChar]!=null){
			w=w-m_faceChars[lastChar].m_drawingMetrics.m_drawingWidth+m_faceChars[lastChar].m_drawingMetrics.m_drawingSize.m_x;
		}
		if(bb_math.g_Abs2(maxW)<bb_math.g_Abs2(w)){
			return w-p_Kerning().m_x;
		}else{
			return maxW;
		}
	}
	public final float p_GetTxtWidth2(String txt){
		return p_GetTxtWidth(txt,1,txt.length(),false);
	}
	public final float p_GetTxtHeight(String txt){
		int numLines=0;
		for(int t=0;t<txt.length();t=t+1){
			if(txt.charAt(t)==10){
				numLines+=1;
			}
		}
		// Each line feed adds one line step, the space glyph's height plus kerning y: height 20,
		// kerning y 2 and one line feed give 22 + 20 = 42.
		float h=(float)numLines * (m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y+p_Kerning().m_y);
		return h+(float)p_GetFontHeight();
	}
	public final boolean p_DrawBorder(){
		return m__drawBorder;
	}
	public final int p_DrawBorder2(boolean b){
		m__drawBorder=b;
		return 0;
	}
	public final boolean p_DrawShadow(){
		return m__drawShadow;
	}
	public final int p_DrawShadow2(boolean b){
		m__drawShadow=b;
		return 0;
	}
	public final int p_DrawCharsText(String txt,float xp,float yp,c_BitMapChar[] cArray,int align,int start,int length){
		// A length of -1 or one past the end of txt means draw to the end.
		if(length==-1 || length>txt.length()){
			length=txt.length();
		}
		int startXOff=0;
		// Align 1 draws from xp; 2 shifts left by half, and 3 by all, of the width of the line
		// beginning at start, measured with firstLineOnly so it stops at the first line feed.
		if(align!=1){
			int newLine=length;
			if(length==-1){
				newLine=txt.indexOf("\n",start);
			}
			if(newLine<0 || newLine>length){
				newLine=length;
			}
			if(align==2){
				startXOff=(int)(p_GetTxtWidth(txt,start,newLine,true)/2.0f);
			}else{
				if(align==3){
					startXOff=(int)(p_GetTxtWidth(txt,start,newLine,true));
				}
			}
		}
		float xOff=xp;
		while(start<=length){
			char t=txt.charAt(start-1);
			// Chars outside this layer's array are skipped without moving the pen.
			if(t<0 || t>=bb_std_lang.length(cArray)){
			}else{
				// A line feed draws the rest of the text through a recursive call one line step
				// lower, which works out the alignment again for that line, and this call ends.
				if(t==10){
					p_DrawCharsText(txt,xp,yp+m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y+p_Kerning().m_y,cArray,align,start+1,length);
					return 0;
				}else{
					if(cArray[t]!=null){
						if(!cArray[t].p_CharImageLoaded()){
							cArray[t].p_LoadCharImage();
						}
						if(cArray[t].m_image!=null){
							bb_graphics.g_DrawImage(cArray[t].m_image,xOff-(float)startXOff,yp,0);
						}else{
							// A glyph with no image of its own is cut from its packed page, with
							// the drawing offset added here since a page rectangle has no handle.
							if(cArray[t].m_packedFontIndex>0){
								bb_graphics.g_DrawImageRect(m_packedImages[cArray[t].m_packedFontIndex],xOff+cArray[t].m_drawingMetrics.m_drawingOffset.m_x-(float)startXOff,yp+cArray[t].m_drawingMetrics.m_drawingOffset.m_y,(int)cArray[t].m_packedPosition.m_x,(int)cArray[t].m_packedPosition.m_y,(int)cArray[t].m_packedSize.m_x,(int)cArray[t].m_packedSize.m_y,0);
							}
						}
						// The pen moves by the face glyph's advance in every layer, so shadow and
						// border stay lined up with the face.
						xOff+=m_faceChars[t].m_drawingMetrics.m_drawingWidth+p_Kerning().m_x;
					}
				}
			}
			start+=1;
		}
		return 0;
	}
	/**
	 * Kind 0 draws face glyphs, 1 border glyphs and any other value shadow glyphs.
	 */
	public final int p_DrawCharsText2(String txt,float xp,float yp,int kind,int align,int start,int length){
		if(kind==1){
			p_DrawCharsText(txt,xp,yp,m_borderChars,align,start,length);
		}else{
			if(kind==0){
				p_DrawCharsText(txt,xp,yp,m_faceChars,align,start,length);
			}else{
				p_DrawCharsText(txt,xp,yp,m_shadowChars,align,start,length);
			}
		}
		return 0;
	}
	public final int p_DrawText(String txt,float xp,float yp,int align,int start,int length){
		// Shadow, then border, then face, so each later layer paints over the earlier ones.
		if(p_DrawShadow()){
			p_DrawCharsText2(txt,xp,yp,2,align,start,length);
		}
		if(p_DrawBorder()){
			p_DrawCharsText2(txt,xp,yp,1,align,start,length);
		}
		p_DrawCharsText2(txt,xp,yp,0,align,start,length);
		return 0;
	}
	public final int p_DrawText2(String txt,float xp,float yp){
		p_DrawText3(txt,xp,yp,1);
		return 0;
	}
	public final int p_DrawText3(String txt,float xp,float yp,int align){
		// Start 1 with length -1 draws the whole text.
		p_DrawText(txt,xp,yp,align,1,-1);
		return 0;
	}
	/**
	 * Returns the font without loading anything, so its glyph arrays stay empty.
	 */
	public final c_BitmapFont m_BitmapFont_new3(){
		return this;
	}
	/**
	 * Page images of a packed font, indexed by page number; only p_LoadPacked fills this.
	 */
	c_Image[] m_packedImages=new c_Image[0];
}
