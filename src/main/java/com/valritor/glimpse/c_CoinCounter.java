package com.valritor.glimpse;

//!	A graphical coin object used to display the coin count in the game.
class c_CoinCounter extends c_Node2d
{
	c_Sprite m_coin = null;
	c_Label m_counter = null;
	int m__value = 0;
	
	//!	Updates the coin counter.
	//!	@param coins - New number of coins.
	public final void p_value(int coins){
		// Width is 102% of the coin plus the label width. A 40 px coin with a 60 px label gives
		// 100.8. Height is unchanged.
		this.m_counter.p_setText(String.valueOf(coins),"");
		this.m__value = coins;
		//update the size
		this.p_setSize(this.m_coin.p_width()*1.020000f+this.m_counter.p_width(),this.p_height(),false,false);
	}
	
	public final int p_value2(){
		return this.m__value;
	}
	
	//!	Constructor.
	//!	@param height - Height of coin in pixels.
	//!	@param textColor - Color of text (RGB array).
	public final c_CoinCounter m_CoinCounter_new(float height,int[] textColor){
		super.m_Node2d_new();
		// The width of 1 is temporary until p_value(0) below computes the real width.
		this.p_setSize(1.000000f,height,true,true);
		this.m_coin = new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("coin.png",1));
		this.m_coin.p_resizeBy2(height/this.m_coin.p_height(),true,true);
		this.m_coin.p_setAnchorPoint(0.000000f,0.500000f);
		this.m_coin.p_setPosition(0.000000f,height*0.500000f);
		this.p_addChild(this.m_coin);
		this.m_counter = new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		this.m_counter.p_resizeBy2(height*0.950000f/this.m_counter.p_height(),true,true);
		this.m_counter.p_setAnchorPoint(0.000000f,0.500000f);
		// Must use the same 1.02 gap as p_value, or the node width will not match the layout.
		this.m_counter.p_setPosition(this.m_coin.p_width()*1.020000f,height*0.560000f);
		this.m_counter.p_setColor2(textColor);
		this.p_addChild(this.m_counter);
		// Must run after both children exist, since it measures them.
		this.p_value(0);
		return this;
	}
	
	public final c_CoinCounter m_CoinCounter_new2(){
		super.m_Node2d_new();
		return this;
	}
}
