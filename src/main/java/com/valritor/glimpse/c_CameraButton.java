package com.valritor.glimpse;

//!	A camera-screen button with a shade over it that can blink.
class c_CameraButton extends c_Button  implements c_IActionCallback
{
	c_Sprite m_shade = null;//shade object
	boolean m_blinkModeActive = false;//if blinking is active
	c_TimerAction m_blinkTimer = null;//delay action for blinking
	int m_delayShort = 0;//delay for short blinks
	
	//!	Format: {{delayLong, delayShort, delayLit, shortCount},...}
	int[][] m_config = new int[][]{new int[]{3000,500,500,2},new int[]{100,100,100,30}};
	
	int m_delayLong = 0;
	int m_delayLit = 0;
	int m_shortCount = 0;//num shorts before long
	int m_blinkCount = 0;//num blinks so far
	
	//!	Sets the blinking mode for the button.
	//!	@param b - Pass true to active, false to disable.	  
	public final void p_setBlinking(boolean b){
		// The flag is stored even when the timer is already running. The cycle only restarts if
		// the timer is not attached, so repeated calls keep the current rhythm.
		this.m_blinkModeActive = b;
		if(this.m_blinkModeActive){
			//if delay action isn't currently active
			if(!this.p_hasAction(this.m_blinkTimer)){
				//enable blinking
				this.m_blinkTimer.p_delay(this.m_delayShort);
				this.m_blinkTimer.p_reset();
				this.p_addAction(this.m_blinkTimer);
				this.m_shade.p_visible2(true);
			}
		}else{
			//disables blinking
			this.p_removeAction(this.m_blinkTimer);
			// With blinking off the shade stays visible.
			this.m_shade.p_visible2(true);
		}
	}
	
	//!	Sets the blinking mode for the camera button.
	//!	0 = camera countdown, 1 = fast blinking
	//!	@param mode - An integer indicating the mode.
	public final void p_setBlinkMode(int mode){
		// Stops and then restores the previous active state, so a mode change restarts the cycle
		// with the new timings. In the constructor this runs before m_blinkTimer exists, which
		// only works because blinking is off by default.
		boolean t_wasActive=this.m_blinkModeActive;
		this.p_setBlinking(false);
		//parse configuration for the mode
		this.m_delayLong = this.m_config[mode][0];
		this.m_delayShort = this.m_config[mode][1];
		this.m_delayLit = this.m_config[mode][2];
		this.m_shortCount = this.m_config[mode][3];
		this.m_blinkCount = 0;
		this.p_setBlinking(t_wasActive);
	}
	
	//!	Constructor.
	//!
	//!	@param image - Reference to the button image.
	//!	@param shadeImage - Reference to the shade drawn over it.
	public final c_CameraButton m_CameraButton_new(c_Image image,c_Image shadeImage){
		super.m_Button_new2(image);
		this.m_shade = new c_Sprite().m_Sprite_new(shadeImage);
		this.m_shade.p_setAnchorPoint(0.0f,0.0f);
		this.p_addChild(this.m_shade);
		this.p_setPressedOffset(0.0f,0.0f);
		this.p_setBlinkMode(0);//camera countdown mode	
		// The initial delay is overwritten by p_setBlinking, which always starts with
		// m_delayShort.
		this.m_blinkTimer = new c_TimerAction().m_TimerAction_new(this.m_delayLong,0,this,true);
		return this;
	}
	
	public final c_CameraButton m_CameraButton_new2(){
		super.m_Button_new();
		return this;
	}
	
	//!	Sets the pressed state of the button.  It is different from the standard button.
	//!	In this case, the shade hides while it is pressed and shows again on release.
	//!	@param isPressed - Pass true for pressed, false for not pressed.
	@Override
	public final void p_setPressed(boolean isPressed){
		//don't take action if trying to set the same state
		if(this.p_isPressed()==isPressed){
			return;
		}
		super.p_setPressed(isPressed);
		if(isPressed){
			//disable blinking during button press
			boolean blinkBefore = this.m_blinkModeActive;
			this.p_setBlinking(false);
			this.m_blinkModeActive = blinkBefore;
			this.m_shade.p_visible2(false);
			//play tick sound
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		}else{
			this.m_shade.p_visible2(true);
			//enable blinking after button press
			this.p_setBlinking(this.m_blinkModeActive);
		}
	}
	
	//!	Handler for action completion.
	//!	@param action - Reference to action that completed.
	//!	@param node - Reference to node that action was acting on.
	@Override
	public final void p_onActionComplete(c_Action action,c_Node2d node){
		// Shade visible means the shade is about to hide for m_delayLit, and that counts as one
		// blink. Mode 0 runs 500 ms shade, 500 lit, 500 shade, 500 lit, then 3000 ms shade once
		// two blinks are counted.
		if(this.m_shade.p_visible()){
			this.m_blinkTimer.p_delay(this.m_delayLit);
			this.m_blinkTimer.p_reset();
			this.m_blinkCount = this.m_blinkCount + 1;
		}else{
			int nextDelay = this.m_delayShort;
			// After m_shortCount blinks the shade stays for the long delay and the count restarts.
			if(this.m_blinkCount>=this.m_shortCount){
				this.m_blinkCount = 0;
				nextDelay = this.m_delayLong;
			}
			this.m_blinkTimer.p_delay(nextDelay);
			this.m_blinkTimer.p_reset();
		}
		this.m_shade.p_visible2(!(this.m_shade.p_visible()));
	}
}
