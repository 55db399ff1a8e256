/*
 * Holds a 2x7 grid of places and the 14 letter tiles the player picks from. initWith2 fills the
 * tiles with the answer's characters plus decoys and shuffles them reproducibly. Touches and the
 * reveal methods move tiles to the scene's word area through sendTileToWord. Each tile's m_index
 * ties it to the answer: a value of zero or more is its position in the word, and a negative value
 * marks a decoy.
 */
package com.valritor.glimpse;

class c_TileArea extends c_Node2d implements c_IUserInputReceiver {
	c_Place[] m_places=new c_Place[14];
	c_Tile[] m_tiles=new c_Tile[14];
	public final c_TileArea m_TileArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		// Each row gets 40% of the height after 10% top and bottom margins, and each of the seven
		// columns gets 94%/7 of the width after 3% side margins; the smaller of the two sizes the
		// square tiles. For 700x200 this gives a row of 80, a column of 94, a tile of 78.4 and a
		// gap of 3.2, so the first place centres at x=105 (truncated) and y=59.2.
		float t_verticalSpace=(t_height-(t_height*0.1f*2.0f))*.50f;
		float t_horizontalSpace=(t_width-(t_width*0.03f*2.0f))/7.0f;
		float t_tileSize=.98f*bb_math.g_Min2(t_horizontalSpace,t_verticalSpace);
		float t_tileGap=.04f*bb_math.g_Min2(t_horizontalSpace,t_verticalSpace);
		float t_horizontalStartPoint=(t_width-t_tileSize*7.0f-t_tileGap*6.0f)*.50f;
		float t_verticalStartPoint=(t_height-t_tileSize*2.0f-t_tileGap)*.50f;
		for(int t_row=0;t_row<=1;t_row=t_row+1){
			float t_y=t_verticalStartPoint+t_tileSize*.50f+(t_tileSize+t_tileGap)*(float)(t_row);
			for(int t_column=0;t_column<=6;t_column=t_column+1){
				int t_index=t_row*7+t_column;
				m_places[t_index]=(new c_Place().m_Place_new(t_tileSize,false));
				m_places[t_index].p_setPosition((int)(t_horizontalStartPoint+t_tileSize*.50f+(t_tileSize+t_tileGap)*(float)(t_column)),t_y);
				p_addChild(m_places[t_index]);
			}
		}
		return this;
	}
	public final c_TileArea m_TileArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_initWith2(String t_wordWithSpaces){
		c_StringArrayList t_letters=(new c_StringArrayList().m_StringArrayList_new());
		c_IntArrayList t_indexes=(new c_IntArrayList().m_IntArrayList_new());
		String t_word=c_Data.m_getWordNoSpaces(t_wordWithSpaces," ");
		int t_englishWordLetters=0;
		int t_russianWordLetters=0;
		for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
			String t_char=bb_std_lang.slice(t_word,t_i,t_i+1);
			t_letters.p_Add8((new c_StringObject().m_StringObject_new3(t_char)));
			t_indexes.p_Add5((new c_IntObject().m_IntObject_new(t_i)));
			// Digits count toward neither tally; uppercase Cyrillic and Ё count as Russian, and
			// everything else counts as English.
			if(t_char.compareTo("0")>=0 && t_char.compareTo("9")<=0){
			}else{
				if((t_char.compareTo("\u0410")>=0 && t_char.compareTo("\u042f")<=0) || t_char.compareTo("\u0401")==0){
					t_russianWordLetters+=1;
				}else{
					t_englishWordLetters+=1;
				}
			}
		}
		// Seeding from the word makes the decoys and the shuffle repeat for the same word.
		bb_random.g_Seed=c_Data.m_getSeed(t_word);
		// Remaining places get decoy letters and digits in proportion to the word's character mix
		int t_englishExtraLetters=(int)(((float)(14-t_word.length())*(float)(t_englishWordLetters))/(float)(t_word.length()));
		int t_russianExtraLetters=(int)(((float)(14-t_word.length())*(float)(t_russianWordLetters))/(float)(t_word.length()));
		// Digits take whatever the truncated proportions leave. A 6-character word with 4 English
		// letters and 2 digits gets int(8*4/6)=5 English decoys, 0 Russian and 14-6-5=3 digits.
		int t_extraDigits=14-t_word.length()-t_englishExtraLetters-t_russianExtraLetters;
		for(int t_i2=t_word.length();t_i2<t_word.length()+t_russianExtraLetters;t_i2=t_i2+1){
			t_letters.p_Add8((new c_StringObject().m_StringObject_new3(c_Letters.m_getRandomLetter("ru",true))));
			// A decoy gets its negated slot number, which is below zero for any non-empty word, so
			// it never matches a word position.
			t_indexes.p_Add5((new c_IntObject().m_IntObject_new(-t_i2)));
		}
		for(int t_i22=t_word.length()+t_russianExtraLetters;t_i22<14-t_extraDigits;t_i22=t_i22+1){
			t_letters.p_Add8((new c_StringObject().m_StringObject_new3(c_Letters.m_getRandomLetter("en",true))));
			t_indexes.p_Add5((new c_IntObject().m_IntObject_new(-t_i22)));
		}
		for(int t_i3=14-t_extraDigits;t_i3<14;t_i3=t_i3+1){
			t_letters.p_Add8((new c_StringObject().m_StringObject_new3(c_Letters.m_getRandomDigit())));
			t_indexes.p_Add5((new c_IntObject().m_IntObject_new(-t_i3)));
		}
		for(int t_i4=0;t_i4<=13;t_i4=t_i4+1){
			// Removing the same position from both lists keeps each letter paired with its index
			// while drawing a random remaining entry for each place.
			int t_r=(int)(bb_random.g_Rnd3(t_letters.p_Size()));
			String t_l=t_letters.p_RemoveAt(t_r).p_ToString();
			int t_index=t_indexes.p_RemoveAt(t_r).p_ToInt();
			// Tiles are created on first use and reused for later words, with running actions
			// dropped and size, text and colour reset.
			if(m_tiles[t_i4]==null){
				m_tiles[t_i4]=(new c_Tile().m_Tile_new(m_places[t_i4].p_width(),t_l));
				p_addChild(m_tiles[t_i4]);
			}else{
				m_tiles[t_i4].p_removeAllActions();
				m_tiles[t_i4].p_setSize(m_places[t_i4].p_width(),m_places[t_i4].p_height(),true,true);
				m_tiles[t_i4].m_letter.p_setText(t_l.toUpperCase(),"");
				m_tiles[t_i4].p_markPurchased(false);
			}
			m_tiles[t_i4].m_index=t_index;
			m_tiles[t_i4].p_setPosition(m_places[t_i4].p_x(),m_places[t_i4].p_y());
			m_tiles[t_i4].p_visible2(true);
			m_places[t_i4].m_tile=m_tiles[t_i4];
		}
	}
	public final void p_sendTileToWord(int t_placeIndex,int t_wordPlaceIndex){
		if(m_places[t_placeIndex].m_tile!=null && m_places[t_placeIndex].m_tile.p_visible()){
			c_Tile t_tile=m_places[t_placeIndex].m_tile;
			c_Place t_targetPlace=null;
			if(t_wordPlaceIndex<0){
				t_targetPlace=(bb_std_lang.as(c_CameraScene.class,p_scene())).m_wordArea.p_getFirstFreePlace();
			}else{
				t_targetPlace=(bb_std_lang.as(c_CameraScene.class,p_scene())).m_wordArea.m_places.p_Get2(t_wordPlaceIndex);
			}
			if(t_targetPlace!=null){
				m_places[t_placeIndex].m_tile=null;
				// The target's position goes to scene space through its parent and back into this
				// area's space, because the tile moves as a child of this area.
				c_Point t_ps=t_targetPlace.p_parent2().p_toScene(t_targetPlace.p_x(),t_targetPlace.p_y());
				c_Point t_pl=p_toLocal(t_ps.m_x,t_ps.m_y);
				t_tile.p_sendTo(t_targetPlace,t_pl.m_x,t_pl.m_y);
				// Only the reveal methods pass a slot index, while touches pass -1; a revealed
				// slot is locked and its tile turns blue.
				if(t_wordPlaceIndex>=0){
					t_targetPlace.m_isLocked=true;
					t_tile.p_markPurchased(true);
				}
			}
		}
	}
	public final void p_revealPurchasedLetter(int t_wordPlaceIndex){
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			if(m_places[t_i].m_tile!=null){
				if(m_places[t_i].m_tile.m_index==t_wordPlaceIndex){
					p_sendTileToWord(t_i,t_wordPlaceIndex);
					break;
				}
			}
		}
	}
	public final boolean p_receiveInput(){
		if(!p_visible()){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
				if(m_places[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					// The click plays only for a visible tile, but any touch on a place is
					// consumed.
					if(m_places[t_i].m_tile!=null && m_places[t_i].m_tile.p_visible()){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					}
					p_sendTileToWord(t_i,-1);
					return true;
				}
			}
		}
		return false;
	}
	public final c_Place p_getFreePlace(){
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			c_Place t_place2=m_places[t_i];
			// Scanning stops at the first hidden place, so places after it are never offered.
			if(!t_place2.p_visible()){
				break;
			}else{
				if(t_place2.m_tile==null){
					return t_place2;
				}
			}
		}
		return null;
	}
	public final int p_revealOneLetter(){
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			// Takes the first remaining real letter in place order and returns its word position,
			// or -1 when none is left.
			if(m_places[t_i].m_tile!=null && m_places[t_i].m_tile.m_index>=0){
				int t_wordPlaceIndex=m_places[t_i].m_tile.m_index;
				p_sendTileToWord(t_i,t_wordPlaceIndex);
				return t_wordPlaceIndex;
			}
		}
		return -1;
	}
	public final void p_hideExtraLetters(){
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			if(m_places[t_i].m_tile!=null){
				if(m_places[t_i].m_tile.m_index<0){
					m_places[t_i].m_tile.p_visible2(false);
				}
			}
		}
	}
	public final void p_revealAllLetters(){
		for(int t_i=0;t_i<bb_std_lang.length(m_places);t_i=t_i+1){
			if(m_places[t_i].m_tile!=null){
				if(m_places[t_i].m_tile.m_index>=0){
					p_sendTileToWord(t_i,m_places[t_i].m_tile.m_index);
				}
			}
		}
	}
}
