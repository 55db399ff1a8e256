package com.valritor.glimpse;

//!	A scrollable lists of nodes.
//!	Add tiles to the carousel to make it scroll.
class c_Carousel extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback
{
	boolean m_isVertical = false;//type of scrolling
	int m_id = 0;//carousel ID
	c_ICarouselCallback m_callback = null;//reference to callback object
	/**
	 * Padding grows the clip rectangle outward: left/top are subtracted from the origin,
	 * right/bottom are added to the far corner.
	 */
	float[] m_scissorPadding = new float[]{0.0f,0.0f,0.0f,0.0f};//padding for scissor {left,right,top,bottom}
	//scissor values computed to fit size and position
	int m_scissorX = 0;
	int m_scissorY = 0;
	int m_scissorWidth = 0;
	int m_scissorHeight = 0;
	c_Node2d m_scrollLayer = null;//internal layer to move
	c_AccelerateAction m_friction = null;//grid friction
	float m_speedThreshold = 0.0f;//minimum flick speed (pixels/s)
	c_ArrayList4 m_tiles = (new c_ArrayList4()).m_ArrayList_new();//tiles in carousel
	//actual limit is height - m_scrollLimitExtension
	float m_scrollLimitExtension = 0.0f;//pixels + size below the grid
	float m_forwardScrollLimit = 0.0f;//limit when scrolling forward
	float m_backScrollLimit = 0.0f;//negative limit for scrolling back
	//arrows (optional)
	c_Node2d m_backArrow = null;
	c_Node2d m_forwardArrow = null;
	//************************************************************
	boolean m_enabled = true;//if carousel is enabled
	//user input handling
	boolean m_hadTouch = false;//active touch flag
	float m_downX = 0.0f;//down press start in x
	float m_downY = 0.0f;//down press start in y
	int m_downMs = 0;//first down press
	float m_lastDownX = 0.0f;//m_downX for last input
	float m_lastDownY = 0.0f;//m_downY for last input
	float m_prevDownX = 0.0f;//prev last m_downX
	float m_prevDownY = 0.0f;//prev last m_downY
	int m_lastDownMs = 0;
	int m_prevDownMs = 0;
	boolean m_moveDetected = false;//if scrolling is happening
	float m_scrollLayerPos = 0.0f;//scroll layer position when the touch started
	float m_slowdownTime = 1.500000f;//time in sec. for carousel to stop
	boolean m_useScissor = false;
	
	//!	Updates carousel scissor values.
	public final void p_updateScissorValues(){
		c_Point cornerA = this.p_toScene(0.0f,0.0f);
		// Corners in scene coordinates, truncated to int. With corners (100,200)-(400,500) and
		// padding {10,10,0,0}: x=90, y=200, width=320, height=300.
		this.m_scissorX = (int)(cornerA.m_x-this.m_scissorPadding[0]);
		this.m_scissorY = (int)(cornerA.m_y-this.m_scissorPadding[2]);
		c_Point cornerB = this.p_toScene(this.p_width(),this.p_height());
		this.m_scissorWidth = (int)(cornerB.m_x+this.m_scissorPadding[1]-this.m_scissorX);
		this.m_scissorHeight = (int)(cornerB.m_y+this.m_scissorPadding[3]-this.m_scissorY);
	}
	
	//!	Sets the size of the carousel in pixels.
	//!	@param width - Width in pixels.
	//!	@param height - Height in pixels.
	//!	@param scaleBoundingBox - If children are resized by the same factor.
	//!	@param scalePosition - If children's positions are scaled by the same factor.
	@Override
	public final void p_setSize(float width,float height,boolean scaleBoundingBox,boolean scalePosition){
		super.p_setSize(width,height,scaleBoundingBox,scalePosition);
		this.p_updateScissorValues();
	}
	
	//!	Constructor.
	//!
	//!	@param id - ID of this carousel object.
	//!	@param callback - Reference to handler for callbacks.
	//!	@param width - Width of carousel in pixels.
	//!	@param height - height of carousel in pixels.
	//!	@param isVertical - Pass true for vertical scrolling.
	public final c_Carousel m_Carousel_new(int id,c_ICarouselCallback callback,float width,float height,boolean isVertical){
		super.m_Node2d_new();
		this.m_isVertical = isVertical;
		this.m_id = id;
		this.m_callback = callback;
		this.p_setSize(width,height,true,true);
		//INTERNAL
		this.m_scrollLayer = new c_Node2d().m_Node2d_new();
		this.m_scrollLayer.p_setSize(1.000000f,1.000000f,true,true);
		this.m_scrollLayer.p_setAnchorPoint(0.000000f,0.000000f);
		this.m_scrollLayer.p_setPosition(0.000000f,0.000000f);
		this.p_addChild(this.m_scrollLayer);
		//Setup friction
		this.m_friction = new c_AccelerateAction().m_AccelerateAction_new(0.000000f,0.000000f,this);
		//Flick threshold = 5% of screen diagonal
		this.m_speedThreshold = (float)Math.sqrt((float)(bb_app.g_DeviceHeight()*bb_app.g_DeviceHeight()+bb_app.g_DeviceWidth()*bb_app.g_DeviceWidth()))*0.050000f;
		return this;
	}
	
	public final c_Carousel m_Carousel_new2(){
		super.m_Node2d_new();
		return this;
	}
	
	//!	Sets the anchor point for the carousel.  Updates the scissor position and size.
	//!
	//!	@param x - Anchor x (0.0 left, 1.0 right).
	//!	@param y - Anchor y (0.0 up, 1.0 down).
	@Override
	public final void p_setAnchorPoint(float x,float y){
		super.p_setAnchorPoint(x,y);
		this.p_updateScissorValues();
	}
	
	//!	Sets the position of the carousel.  Updates the scissor position and size.
	//!	@param x - X-position.
	//!	@param y - Y-position
	@Override
	public final void p_setPosition(float x,float y){
		super.p_setPosition(x,y);
		this.p_updateScissorValues();
	}
	
	//!	Called to update scroll limits when a tile is added.
	//!	@param tileSize - Size of tiles in carousel.
	public final void p_updateScrollLimits(float tileSize){
		// The scroll position stays within [back, forward]. For height 800, ten 100 px tiles and
		// no extension, that is [-200, 0].
		this.m_forwardScrollLimit = this.m_scrollLimitExtension;
		if(this.m_isVertical){
			// Uses the latest tile's size times the tile count, so all tiles must be the same size
			// along the scroll axis.
			this.m_backScrollLimit = this.p_height()-tileSize*(float)this.m_tiles.p_Size()-this.m_scrollLimitExtension;
		}else{
			this.m_backScrollLimit = this.p_width()-tileSize*(float)this.m_tiles.p_Size()-this.m_scrollLimitExtension;
		}
		// When the content is shorter than the view, both limits become equal and scrolling is
		// pinned.
		if(this.m_backScrollLimit>this.m_forwardScrollLimit){
			this.m_backScrollLimit = this.m_forwardScrollLimit;
		}
	}
	
	//!	Adds a tiles to the carousel.
	//!	Updates the scroll bounds as well.
	//!	The x and y position is set by the carousel.
	//!	@param child - Reference to child object.
	public final void p_addTile(c_Node2d child){
		child.p_setAnchorPoint(0.000000f,0.000000f);
		if(this.m_isVertical){
			// Placed end to end using the new tile's own size. Uneven tile sizes would overlap or
			// leave gaps.
			child.p_setPosition(0.000000f,(float)this.m_tiles.p_Size()*child.p_height());
		}else{
			child.p_setPosition((float)this.m_tiles.p_Size()*child.p_width(),0.000000f);
		}
		this.m_tiles.p_Add2(child);
		this.m_scrollLayer.p_addChild(child);
		if(this.m_isVertical){
			this.p_updateScrollLimits(child.p_height());
		}else{
			this.p_updateScrollLimits(child.p_width());
		}
	}
	
	//!	Gets the scroll position of the carousel.
	//!	@return Carousel scroll position in pixels.
	public final float p_getScrollPosition(){
		if(this.m_isVertical){
			return this.m_scrollLayer.p_y();
		}else{
			return this.m_scrollLayer.p_x();
		}
	}
	
	//!	Internal: Sets the arrow visibility based on the given position.
	public final void p_setArrowVisibility(float pos){
		//check to see if scrolled to the end
		if(this.m_backArrow!=null){
			// The back arrow shows once scrolled away from the start, and the forward arrow shows
			// until the end is reached.
			this.m_backArrow.p_visible2(pos<this.m_forwardScrollLimit);
		}
		if(this.m_forwardArrow!=null){
			this.m_forwardArrow.p_visible2(pos>this.m_backScrollLimit);
		}
	}
	
	//!	Sets the scroll position of the carousel in pixels.
	//!	This function interrupts any actions the carousel is currently doing.
	//!	@param scrollPos - Scroll position to set.
	public final void p_setScrollPosition(float scrollPos){
		float clampPos = bb_math.g_Clamp2(scrollPos,this.m_backScrollLimit,this.m_forwardScrollLimit);
		// Stops any coasting friction so the clamped position is final.
		this.m_scrollLayer.p_removeAllActions();
		if(this.m_isVertical){
			this.m_scrollLayer.p_setPosition(this.m_scrollLayer.p_x(),clampPos);
		}else{
			this.m_scrollLayer.p_setPosition(clampPos,this.m_scrollLayer.p_y());
		}
		this.p_setArrowVisibility(clampPos);
	}
	
	//!	Handler when a carousel tile is tapped.
	//!	Calls the handler for callbacks.
	//!	Important: The tile reference may become invalid when a call is
	//!	made to the callback handler.
	//!	@param tile - Reference to the tapped tile.
	public final void p_returnTileTap(c_Node2d tile,float xScene,float yScene){
		if(this.m_callback!=null){
			this.m_callback.p_onCarouselTileTap(this.m_id,tile,xScene,yScene);
		}
	}
	
	//!	Receive input.
	//!	If scrolling is active, then tiles need to be tapped again.
	@Override
	public final boolean p_receiveInput(){
		boolean result = false;//return true if input is grabbed
		if(this.p_visible() && this.m_enabled){
			//current input poition
			float xi = bb_input.g_TouchX(0);
			float yi = bb_input.g_TouchY(0);
			//Initial press
			if(bb_input.g_TouchHit(0)!=0){
				//check if even touching carousel
				if(!this.p_containsPoint(xi,yi)){
					// Touches that start outside are not grabbed, and m_hadTouch is left as it
					// was.
					return false;
				}
				this.m_hadTouch = true;
				//set starting input position
				this.m_downX = xi;
				this.m_downY = yi;
				//get time of init x, y
				this.m_downMs = bb_app.g_Millisecs();
				this.m_lastDownX = this.m_downX;
				this.m_lastDownY = this.m_downY;
				this.m_prevDownX = this.m_lastDownX;
				this.m_prevDownY = this.m_lastDownY;
				this.m_lastDownMs = this.m_downMs;
				this.m_prevDownMs = this.m_downMs;
				this.m_moveDetected = false;
				this.m_scrollLayer.p_removeAllActions();
				//store starting scroll position
				if(this.m_isVertical){
					this.m_scrollLayerPos = this.m_scrollLayer.p_y();
				}else{
					this.m_scrollLayerPos = this.m_scrollLayer.p_x();
				}
				// The initial press is always grabbed, even before any movement.
				return true;
			};
			if(this.m_hadTouch){
				if(bb_input.g_TouchDown(0)!=0){
					//finger moved, scroll carousel
					float dx = xi-this.m_downX;
					float dy = yi-this.m_downY;
					// Only movement along the scroll axis beyond g_scrollThreshold starts a
					// scroll. Once started, the layer follows the finger from the stored start
					// position.
					if(!this.m_moveDetected && ((!this.m_isVertical && bb_math.g_Abs2(dx)>bb_director.g_scrollThreshold) || (this.m_isVertical && bb_math.g_Abs2(dy)>bb_director.g_scrollThreshold))){
						this.m_moveDetected = true;
					}
					if(this.m_moveDetected){
						if(this.m_isVertical){
							this.p_setScrollPosition(this.m_scrollLayerPos+dy);
							// Keeps the last two samples so release can measure the speed of the
							// final segment.
							this.m_prevDownY = this.m_lastDownY;
							this.m_prevDownMs = this.m_lastDownMs;
							this.m_lastDownY = yi;
							this.m_lastDownMs = bb_app.g_Millisecs();
						}else{
							this.p_setScrollPosition(this.m_scrollLayerPos+dx);
							this.m_prevDownX = this.m_lastDownX;
							this.m_prevDownMs = this.m_lastDownMs;
							this.m_lastDownX = xi;
							this.m_lastDownMs = bb_app.g_Millisecs();
						}
					}
					// While held, input is grabbed only once scrolling has started.
					result = this.m_moveDetected;
				}else{
					//finger lifted, flick carousel based on final speed
					if(this.m_moveDetected){
						//get speed of the end of the gesture
						float td = (float)(bb_app.g_Millisecs()-this.m_prevDownMs)/1000.000000f;
						if(this.m_isVertical){
							//vertical scrolling
							if(bb_math.g_Abs2(yi-this.m_prevDownY)/td>this.m_speedThreshold){
								//speed is faster than threshold, start coasting
								float initialSpeed = (yi-this.m_prevDownY)/td;
								this.m_scrollLayer.m_speed.m_x = 0.000000f;
								this.m_scrollLayer.m_speed.m_y = initialSpeed;
								// Deceleration of -v/m_slowdownTime brings the speed to zero after
								// 1.5 s. For example, 900 px/s gives -600 px/s².
								this.m_friction.p_init3(0.000000f,-this.m_scrollLayer.m_speed.m_y/this.m_slowdownTime);
								//set min/max speed bounds such that the speed doesn't reverse.  (min, max)
								float sx = -2000000.000000f;
								float sy = -2000000.000000f;
								float syMax = 0.000000f;
								if(this.m_scrollLayer.m_speed.m_y<=0.000000f){
									sy = -2000000.000000f;
									syMax = 0.000000f;
								}else{
									sy = 0.000000f;
									syMax = 2000000.000000f;
								}
								this.m_friction.p_setSpeedBounds(sx,sy,2000000.000000f,(syMax));
								//set position bounds to not scroll too far
								this.m_friction.p_setPositionBounds(-2000000.000000f,this.m_backScrollLimit,2000000.000000f,this.m_forwardScrollLimit);
								// The friction action reports to this carousel, so the arrows
								// update when coasting ends rather than during it.
								this.m_scrollLayer.p_addAction(this.m_friction);
							}
						}else{
							//horizontal scrolling
							if(bb_math.g_Abs2(xi-this.m_prevDownX)/td>this.m_speedThreshold){
								//speed is faster than threshold, start coasting
								float initialSpeed2 = (xi-this.m_prevDownX)/td;
								this.m_scrollLayer.m_speed.m_x = initialSpeed2;
								this.m_scrollLayer.m_speed.m_y = 0.000000f;
								this.m_friction.p_init3(-this.m_scrollLayer.m_speed.m_x/this.m_slowdownTime,0.000000f);
								//set min/max speed bounds such that the speed doesn't reverse.  (min, max)
								float sx2 = -2000000.000000f;
								float sy2 = -2000000.000000f;
								float sxMax2 = 0.000000f;
								if(this.m_scrollLayer.m_speed.m_x<=0.000000f){
									sx2 = -2000000.000000f;
									sxMax2 = 0.000000f;
								}else{
									sx2 = 0.000000f;
									sxMax2 = 2000000.000000f;
								}
								this.m_friction.p_setSpeedBounds(sx2,sy2,sxMax2,2000000.000000f);
								//set position bounds to not scroll too far
								this.m_friction.p_setPositionBounds(this.m_backScrollLimit,-2000000.000000f,this.m_forwardScrollLimit,2000000.000000f);
								this.m_scrollLayer.p_addAction(this.m_friction);
							}
						}
					}else{
						//TAP CHECK
						//only return object on tap
						if(this.p_containsPoint(this.m_downX,this.m_downY)){
							for(int i = 0;i<this.m_tiles.p_Size();i = i + 1){
								c_Node2d child = this.m_tiles.p_Get2(i);
								//check if child was pressed 
								if(!child.p_containsPoint(xi,yi)){
									//not pressed
								}else{
									//tile tapped
									this.p_returnTileTap(child,xi,yi);
									this.m_hadTouch = false;
									return true;
								}
							}
						}
					}
					this.m_hadTouch = false;
				}
			}
		}
		return result;
	}
	
	//! Sets the node's x-position. Overridden to make sure the
	//!	scissor region is updated and adjusted to the new position of the carousel
	//!	@param x - X-position in pixels.
	@Override
	public final void p_x2(float x){
		super.p_x2(x);
		this.p_updateScissorValues();
	}
	
	//! Sets the node's y-position. Overridden to make sure the
	//!	scissor region is updated and adjusted to the new position of the carousel
	//!	@param y - Y-position in pixels.
	@Override
	public final void p_y2(float y){
		super.p_y2(y);
		this.p_updateScissorValues();
	}
	
	//!	Handler for animation completion.
	//!	Updates arrows based on carousel position.
	//!	@param action - Pointer to completed action, not used.
	//!	@param node - Pointer to scrollLayer, not used but required.
	@Override
	public final void p_onActionComplete(c_Action action,c_Node2d node){
		float pos = this.m_scrollLayer.p_x();
		if(this.m_isVertical){
			pos = this.m_scrollLayer.p_y();
		}
		this.p_setArrowVisibility(pos);
	}
	
	//!	Draws the carousel scroll layer.
	@Override
	public final void p_draw(){
		if(this.m_useScissor){
			// Reset to the full device after drawing so nodes drawn later are not clipped.
			bb_graphics.g_SetScissor((float)(this.m_scissorX),(float)(this.m_scissorY),(float)(this.m_scissorWidth),(float)(this.m_scissorHeight));
		}
		super.p_draw();
		if(this.m_useScissor){
			bb_graphics.g_SetScissor(0.000000f,0.000000f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		}
	}
}
