/*
 * Lays the row out once in the constructor. The price column is built from the right edge inward
 * and the texts from the left. Only the price label is kept in a field, so that p_setPrice can
 * change its text later, and m_id keeps the id given by the caller.
 */
package com.valritor.glimpse;

/**
 * Row button of the help and purchase dialogs: big text on the left with the small text under it
 * (when there is one), and the price on the right, followed by a coin when asked.
 */
class c_ItemButton extends c_Node2d{
	int m_id=0;
	c_Label m_price=null;
	public final c_ItemButton m_ItemButton_new(float t_w,float t_h,int t_id,String t_bigText,String t_smallText,String t_price,boolean t_showCoin){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_id=t_id;
		// Padding is 20% of the height; h 100 gives a 20-unit margin.
		float t_pad=t_h*0.2f;
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		t_bg.p_setSize(t_w,t_h,true,true);
		t_bg.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		p_addChild(t_bg);
		// t_right is the price's right edge. A coin takes that spot first and moves the price left
		// by 1.2 coin widths.
		float t_right=t_w-t_pad;
		if(t_showCoin){
			c_Sprite t_coin=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("coin.png",1));
			// The scale factor is target height over current height, so the coin ends up half the
			// row tall.
			t_coin.p_resizeBy2(t_h*0.5f/t_coin.p_height(),true,true);
			t_coin.p_setAnchorPoint(1.0f,0.5f);
			t_coin.p_setPosition(t_right,t_h*0.5f);
			p_addChild(t_coin);
			t_right-=t_coin.p_width()*1.2f;
		}
		m_price=new c_Label().m_Label_new(t_price,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The same approach makes the price 45% of the row high, right-anchored and centred
		// vertically.
		m_price.p_resizeBy2(t_h*0.45f/m_price.p_height(),true,true);
		m_price.p_setAnchorPoint(1.0f,0.5f);
		m_price.p_setPosition(t_right,t_h*0.5f);
		m_price.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		p_addChild(m_price);
		// Texts keep to the left 65% of the row.
		float t_maxW=t_w*0.65f-t_pad;
		boolean t_hasSmall=t_smallText.length()>0;
		c_Label t_big=new c_Label().m_Label_new(t_bigText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The big text is 40% of the row high when a small line follows it, else 50%. If it is
		// then wider than t_maxW, it shrinks uniformly to fit.
		t_big.p_resizeBy2(t_h*(t_hasSmall?0.4f:0.5f)/t_big.p_height(),true,true);
		if(t_big.p_width()>t_maxW){
			t_big.p_resizeBy2(t_maxW/t_big.p_width(),true,true);
		}
		t_big.p_setAnchorPoint(0.0f,0.5f);
		// With a small line, the big text centres at 35% of the height and the small one at 75%;
		// alone, the big text centres at 50%.
		t_big.p_setPosition(t_pad,t_h*(t_hasSmall?0.35f:0.5f));
		t_big.p_setColor2(c_ImageManager.m_COLOR_WHITE);
		p_addChild(t_big);
		if(t_hasSmall){
			c_Label t_small=new c_Label().m_Label_new(t_smallText,bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			// The small line is a quarter of the row high in the thin font, capped to t_maxW in
			// the same way.
			t_small.p_resizeBy2(t_h*0.25f/t_small.p_height(),true,true);
			if(t_small.p_width()>t_maxW){
				t_small.p_resizeBy2(t_maxW/t_small.p_width(),true,true);
			}
			t_small.p_setAnchorPoint(0.0f,0.5f);
			t_small.p_setPosition(t_pad,t_h*0.75f);
			t_small.p_setColor2(c_ImageManager.m_COLOR_GREY);
			p_addChild(t_small);
		}
		return this;
	}
	public final void p_setPrice(String t_price){
		// Only the price text changes; the coin and the other labels stay where the constructor
		// placed them.
		m_price.p_setText(t_price,"");
	}
}
