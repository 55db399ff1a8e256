/*
 * Runs one word-puzzle screen. The player spends a shot to open a shutter over the word's photo,
 * then spells the answer by moving letter tiles into a word area. The constructor lays out every
 * widget and dialog on an 800-unit design height. p_initWith loads a word and counts the shots
 * available: the stored battery charge plus a free shot that returns 300000 ms after the last
 * click. Button, dialog, timer and purchase callbacks all land here and share m_clicksLeft,
 * m_isRecharged and m_isSolved, saving through c_Data after coins or charge change.
 */
package com.valritor.glimpse;

class c_CameraScene extends c_Scene implements c_IButtonCallback,c_IDialogCallback,c_IActionCallback,c_IPurchaseListener{
	c_CameraButton m_helpButton;
	c_CameraButton m_exitButton;
	c_CameraButton m_nextButton;
	c_CameraButton m_showButton;
	c_ButtonGroup m_buttonGroup;
	c_Shutter m_shutter;
	c_Sprite m_photo;
	c_TileArea m_tileArea;
	c_WordArea m_wordArea;
	c_Label m_questionLabel;
	c_Label m_levelLabel;
	c_CoinCounter m_coinCounter;
	c_Battery m_battery;
	c_BravoLabel m_bravoLabel;
	c_Label m_helpLabel;
	c_HelpDialog m_helpDialog;
	c_PurchaseDialog m_purchaseDialog;
	c_MessageDialog m_iapMessageDialog;
	c_RateDialog m_rateDialog;
	c_RechargeDialog m_rechargeDialog;
	c_TimerAction m_rechargeTimer;
	int m_level;
	int m_wordIndex;
	boolean m_isRevisiting;
	String m_word;
	/**
	 * Shots shown on the battery. p_initWith sets it to the stored charge, plus one when the free
	 * shot is ready. Each p_onShutterClosed takes one away, and a recharge timer firing adds one
	 * back.
	 */
	int m_clicksLeft;
	/**
	 * True while the counted free shot is unused; p_onShutterClosed spends it instead of draining
	 * stored charge, then clears it.
	 */
	boolean m_isRecharged;
	/**
	 * Set by p_onWordFound and cleared by p_initWith; while true, help and show do nothing and
	 * next advances whatever the shot count.
	 */
	boolean m_isSolved;
	/**
	 * Created lazily by the first p_showAdDialog call, so it stays null until an ad is shown.
	 */
	c_CPDialog m_cpDialog;
	public c_CameraScene(){
		super();
		m_helpButton=null;
		m_exitButton=null;
		m_nextButton=null;
		m_showButton=null;
		m_buttonGroup=null;
		m_shutter=null;
		m_photo=null;
		m_tileArea=null;
		m_wordArea=null;
		m_questionLabel=null;
		m_levelLabel=null;
		m_coinCounter=null;
		m_battery=null;
		m_bravoLabel=null;
		m_helpLabel=null;
		m_helpDialog=null;
		m_purchaseDialog=null;
		m_iapMessageDialog=null;
		m_rateDialog=null;
		m_rechargeDialog=null;
		m_rechargeTimer=null;
		m_level=0;
		m_wordIndex=0;
		m_isRevisiting=false;
		m_word="";
		m_clicksLeft=0;
		m_isRecharged=false;
		m_isSolved=false;
		m_cpDialog=null;
	}
	/**
	 * Sizes derive from t_scale, which is the background height divided by 800. With a 1600-pixel
	 * background the scale is 2, the ring is 800 pixels tall and each button is 240.
	 */
	public final c_CameraScene m_CameraScene_new(){
		super.m_Scene_new();
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_hole.png",1));
		t_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		// Scales the background by the larger of the two screen ratios so it covers both axes. A
		// 600x800 image on a 1080x1920 screen gives ratios 1.8 and 2.4, so it becomes 1440x1920
		// and overflows sideways.
		t_bg.p_resizeBy2(bb_math.g_Max2(p_width()/t_bg.p_width(),p_height()/t_bg.p_height()),true,true);
		p_addChild(t_bg);
		float t_scale=t_bg.p_height()/800.0f;
		c_Sprite t_ringSpr=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("camera_ring.png",1));
		float t_ringScale=t_scale*400.0f/t_ringSpr.p_height();
		t_ringSpr.p_resizeBy2(t_ringScale,true,true);
		t_ringSpr.p_setPosition(p_width()*0.5f,t_bg.p_height()*0.3f);
		p_addChild(t_ringSpr);
		c_Sprite t_textSpr=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached(c_ImageManager.m_CAMERA_DIAL_TEXT[c_Data.m_language],1));
		t_textSpr.p_resizeBy2(t_ringScale,true,true);
		t_textSpr.p_setPosition(t_ringSpr.p_x(),t_ringSpr.p_y());
		p_addChild(t_textSpr);
		float t_buttonSize=t_scale*120.0f;
		m_helpButton=(new c_CameraButton()).m_CameraButton_new(c_ImageManager.m_getCached("camera_btn_help.png",1),c_ImageManager.m_getCached("camera_btn_shade_help.png",1));
		m_helpButton.p_setSize(t_buttonSize,t_buttonSize,true,true);
		// The four buttons sit 148 design units left or right of centre, at heights 92 and 388,
		// around the ring that is centred at 0.3 of the background height.
		m_helpButton.p_setPosition(p_width()*0.5f+t_scale*148.0f,t_scale*92.0f);
		p_addChild(m_helpButton);
		m_exitButton=(new c_CameraButton()).m_CameraButton_new(c_ImageManager.m_getCached("camera_btn_exit.png",1),c_ImageManager.m_getCached("camera_btn_shade_exit.png",1));
		m_exitButton.p_setSize(t_buttonSize,t_buttonSize,true,true);
		m_exitButton.p_setPosition(p_width()*0.5f-t_scale*148.0f,t_scale*92.0f);
		p_addChild(m_exitButton);
		m_nextButton=(new c_CameraButton()).m_CameraButton_new(c_ImageManager.m_getCached("camera_btn_next.png",1),c_ImageManager.m_getCached("camera_btn_shade_next.png",1));
		m_nextButton.p_setSize(t_buttonSize,t_buttonSize,true,true);
		m_nextButton.p_setPosition(p_width()*0.5f-t_scale*148.0f,t_scale*388.0f);
		p_addChild(m_nextButton);
		m_showButton=(new c_CameraButton()).m_CameraButton_new(c_ImageManager.m_getCached("camera_btn_show.png",1),c_ImageManager.m_getCached("camera_btn_shade_show.png",1));
		m_showButton.p_setSize(t_buttonSize,t_buttonSize,true,true);
		m_showButton.p_setPosition(p_width()*0.5f+t_scale*148.0f,t_scale*388.0f);
		p_addChild(m_showButton);
		// These ids are what p_onButtonClicked switches on: 0 exit, 1 help, 2 next, 3 show.
		m_buttonGroup=(new c_ButtonGroup()).m_ButtonGroup_new(this);
		m_buttonGroup.p_addButton(0,m_exitButton);
		m_buttonGroup.p_addButton(2,m_nextButton);
		m_buttonGroup.p_addButton(1,m_helpButton);
		m_buttonGroup.p_addButton(3,m_showButton);
		// The photo and shutter are added with the order values -2 and -1 and share the ring's
		// centre. The photo is resized to the shutter's size so the two match.
		m_shutter=(new c_Shutter()).m_Shutter_new(315.275f*t_scale+2.0f);
		m_shutter.p_setPosition(t_ringSpr.p_x(),t_ringSpr.p_y());
		p_addChild2(m_shutter,-1);
		m_photo=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		m_photo.p_setSize(m_shutter.p_width(),m_shutter.p_height(),true,true);
		m_photo.p_setPosition(t_ringSpr.p_x(),t_ringSpr.p_y());
		p_addChild2(m_photo,-2);
		// The space below the show button is split 45% tiles at the bottom, 20% word area directly
		// above it, and the remaining 35% as a band whose middle holds the question label.
		float t_lowerHeight=p_height()-m_showButton.p_bottom();
		m_tileArea=(new c_TileArea()).m_TileArea_new(p_width(),t_lowerHeight*0.45f);
		m_tileArea.p_setAnchorPoint(0.5f,1.0f);
		m_tileArea.p_setPosition(p_width()*0.5f,p_height());
		m_wordArea=(new c_WordArea()).m_WordArea_new(p_width(),t_lowerHeight*0.2f);
		m_wordArea.p_setAnchorPoint(0.5f,1.0f);
		m_wordArea.p_setPosition(p_width()*0.5f,m_tileArea.p_top());
		p_addChild(m_wordArea);
		p_addChild(m_tileArea);
		m_questionLabel=(new c_Label()).m_Label_new(" ",bb_.g_thinFont,p_height()*0.045f/(float)(bb_.g_thinFont.p_GetFontHeight()),2,false,false,t_ringSpr.p_width(),0.0f,"");
		m_questionLabel.p_setPosition(p_width()*0.5f,m_wordArea.p_top()-t_lowerHeight*0.35f*0.5f);
		p_addChild(m_questionLabel);
		m_levelLabel=(new c_Label()).m_Label_new(" ",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_levelLabel.p_resizeBy2((p_height()*0.03f)/m_levelLabel.p_height(),true,true);
		m_levelLabel.p_setAnchorPoint(0.0f,0.5f);
		// The level label sits half its height in from the left edge. The coin counter mirrors
		// that distance from the right edge, and the battery is centred on the same row.
		m_levelLabel.p_setPosition(m_levelLabel.p_height()*0.5f,m_levelLabel.p_height()*0.7f);
		p_addChild(m_levelLabel);
		m_coinCounter=(new c_CoinCounter()).m_CoinCounter_new(m_levelLabel.p_height(),c_ImageManager.m_COLOR_WHITE);
		m_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		m_coinCounter.p_setPosition(p_width()-m_levelLabel.p_x(),m_levelLabel.p_y());
		m_coinCounter.p_value(c_Data.m_getCoinCount());
		p_addChild2(m_coinCounter,19);
		m_battery=(new c_Battery()).m_Battery_new(m_levelLabel.p_height()*0.8f);
		m_battery.p_setPosition(p_width()*0.5f,m_levelLabel.p_y());
		p_addChild(m_battery);
		m_bravoLabel=(new c_BravoLabel()).m_BravoLabel_new(t_lowerHeight*0.35f*0.5f);
		m_bravoLabel.p_setPosition(p_width()*0.5f,m_questionLabel.p_y());
		p_addChild(m_bravoLabel);
		m_helpLabel=(new c_Label()).m_Label_new(c_TextManager.m_helpText[c_Data.m_language],bb_.g_thinFont,p_height()*0.04f/(float)(bb_.g_thinFont.p_GetFontHeight()),2,false,false,t_ringSpr.p_width(),0.0f,"");
		m_helpLabel.p_setPosition(m_questionLabel.p_x(),m_questionLabel.p_y());
		m_helpLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
		p_addChild(m_helpLabel);
		m_helpDialog=(new c_HelpDialog()).m_HelpDialog_new(p_width(),p_height(),this);
		m_helpDialog.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(m_helpDialog,10);
		m_purchaseDialog=(new c_PurchaseDialog()).m_PurchaseDialog_new(p_width(),p_height(),this);
		m_purchaseDialog.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(m_purchaseDialog,12);
		m_iapMessageDialog=(new c_MessageDialog()).m_MessageDialog_new(p_width(),p_height(),this);
		m_iapMessageDialog.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(m_iapMessageDialog,20);
		m_iapMessageDialog.p_setButtonVisibility(0,0);
		// The rate dialog exists only when the player has not rated yet, so every later use of
		// m_rateDialog is guarded by a null or hasRated check.
		if(!c_Data.m_hasRated()){
			m_rateDialog=(new c_RateDialog()).m_RateDialog_new(p_width(),p_height(),this);
			m_rateDialog.p_setAnchorPoint(0.0f,0.0f);
			p_addChild2(m_rateDialog,22);
		}
		m_rechargeDialog=(new c_RechargeDialog()).m_RechargeDialog_new(p_width(),p_height(),this);
		m_rechargeDialog.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(m_rechargeDialog,11);
		// The timer is created idle and only joins the scene's actions through p_setRechargeTimer.
		// Because this scene is passed as its callback, completion arrives in p_onActionComplete.
		m_rechargeTimer=new c_TimerAction().m_TimerAction_new(100,0,this,false);
		return this;
	}
	/**
	 * Starting sets a fresh delay and resets the timer, adding it only if it is not already
	 * running so it is never added twice. Stopping removes it.
	 */
	public final void p_setRechargeTimer(boolean t_start,int t_delay){
		if(t_start){
			m_rechargeTimer.p_delay(t_delay);
			m_rechargeTimer.p_reset();
			if(!p_hasAction(m_rechargeTimer)){
				p_addAction(m_rechargeTimer);
			}
		}else{
			p_removeAction(m_rechargeTimer);
		}
	}
	public final void p_turnAllBlinkingOff(){
		// Every button in the group is a c_CameraButton, so the cast holds for each of the four
		// ids.
		for(int t_i=0;t_i<m_buttonGroup.p_size();t_i=t_i+1){
			bb_std_lang.as(c_CameraButton.class,m_buttonGroup.p_getButton(t_i)).p_setBlinking(false);
		}
	}
	/**
	 * Loads word t_wordNum of level t_lvl, using keys a (answer), p (photo) and q (question). The
	 * counter is 1-based, so index 4 of 20 words shows "5/20". It must run before any play, since
	 * it resets the shot count, timer and solved flag.
	 */
	public final void p_initWith(int t_lvl,int t_wordNum,boolean t_rev){
		m_level=t_lvl;
		m_wordIndex=t_wordNum;
		m_isRevisiting=t_rev;
		m_levelLabel.p_setText(String.valueOf(t_wordNum+1)+"/"+String.valueOf(c_Data.m_getWordCount(t_lvl)),"");
		m_bravoLabel.p_visible2(false);
		c_StringMap3 t_wdata=c_Data.m_getWordData(t_lvl,t_wordNum);
		m_word=t_wdata.p_Get("a").toUpperCase();
		// The shutter is closed before the new photo goes in, so the photo stays hidden until a
		// shot opens it.
		m_shutter.p_close();
		m_photo.p_setImage(bb_graphics.g_LoadImage(t_wdata.p_Get("p"),1,c_Image.m_DefaultFlags),true,true);
		// The new image brings its own size, so it is fitted to the shutter again after setImage.
		m_photo.p_setSize(m_shutter.p_width(),m_shutter.p_height(),true,true);
		m_questionLabel.p_setText(t_wdata.p_Get("q"),"");
		m_wordArea.p_initWith2(m_word);
		m_tileArea.p_initWith2(m_word);
		// The costs are passed in the order that p_onDialogButtonPressed charges them for help
		// actions 2, 3 and 4.
		int[] t_=new int[3];
		t_[0]=c_Data.m_revealCost[t_lvl];
		t_[1]=c_Data.m_removeCost[t_lvl];
		t_[2]=c_Data.m_revealWordCost[t_lvl];
		m_helpDialog.p_setCosts(t_);
		// Letters bought earlier are restored only on a first-time play; a revisit starts with
		// none revealed.
		if(!m_isRevisiting){
			c_JSONArray t_pletters=c_Data.m_getPurchasedLetters(t_lvl,t_wordNum);
			if(t_pletters!=null){
				c_Enumerator t_e=t_pletters.m_values.p_ObjectEnumerator();
				while(t_e.p_HasNext()){
					int t_i=t_e.p_NextObject().p_ToInt();
					m_tileArea.p_revealPurchasedLetter(t_i);
				}
			}
		}
		int t_lastClick=c_Data.m_getLastClickTime(t_lvl,t_wordNum);
		// A last-click time of 0 means no shot is recorded for this word, either because none was
		// taken or because a battery purchase cleared it. In that case the help text is shown
		// instead of the question.
		m_helpLabel.p_visible2(t_lastClick==0);
		m_questionLabel.p_visible2(t_lastClick!=0);
		m_clicksLeft=0;
		int t_now=nuts.nativeTimeMs();
		// a free shot comes back five minutes after the last one
		boolean t_recharged=true;
		if(t_lastClick!=0){
			t_recharged=t_now-t_lastClick>=300000;
		}
		m_isRecharged=t_recharged;
		if(m_isRecharged){
			m_clicksLeft=m_clicksLeft+1;
		}
		// The free shot does not drain the stored battery charge, so it adds to it: battery 2 with
		// a free shot gives 3 shots, and battery 0 with a free shot gives 1.
		m_clicksLeft=c_Data.m_getBatteryCharge()+m_clicksLeft;
		m_battery.p_setCharge(m_clicksLeft);
		if(!m_isRecharged){
			// The timer waits only for the rest of the five minutes. For example, last click at
			// 1,000,000 and now 1,120,000 gives 180,000 ms.
			p_setRechargeTimer(true,t_lastClick+300000-t_now);
		}
		p_turnAllBlinkingOff();
		// The show button blinks when a shot is available; otherwise the help button blinks.
		m_showButton.p_setBlinkMode(0);
		m_showButton.p_setBlinking(m_clicksLeft>0);
		m_helpButton.p_setBlinking(m_clicksLeft<=0);
		m_isSolved=false;
	}
	/**
	 * Returns false when the ad manager picks no ad, so the caller can leave at once. The dialog
	 * is built on first use at order 21. A bonus line such as "<bonus>: 20 <coins>" is added only
	 * when the ad carries coins.
	 */
	public final boolean p_showAdDialog(){
		if(!bb_.g_adManager.p_chooseNextAd()){
			return false;
		}
		String t_msg=bb_.g_adManager.p_adText();
		if(bb_.g_adManager.p_adCoins()>0){
			t_msg=t_msg+("\n"+c_TextManager.m_bonus[c_Data.m_language]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_TextManager.m_coins[c_Data.m_language]);
		}
		if(m_cpDialog==null){
			m_cpDialog=(new c_CPDialog()).m_CPDialog_new(p_width(),p_height(),this);
			m_cpDialog.p_setAnchorPoint(0.0f,0.0f);
			p_addChild2(m_cpDialog,21);
		}
		m_cpDialog.m_msgText.p_setText(t_msg,"");
		m_cpDialog.m_header.p_setText(bb_.g_adManager.p_adTitle(),"");
		m_cpDialog.p_show(true);
		return true;
	}
	/**
	 * When an ad is shown the scene stays until the ad dialog is answered. That handler calls back
	 * with false, so a second ad cannot follow.
	 */
	public final void p_exitScene2(boolean t_allowShowAd){
		if(t_allowShowAd && p_showAdDialog()){
			return;
		}
		bb_director.g_replaceScene((new c_LevelScene().m_LevelScene_new()),true,true);
	}
	/**
	 * Input goes first to the base scene, then only to the first shown dialog in the order rate,
	 * ad, IAP message, purchase, recharge, help. Returning that dialog's result keeps touches from
	 * reaching the buttons and tiles underneath. Next come key 27, joystick button 6 or the
	 * activity's back press, which exit with an ad allowed.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(m_rateDialog!=null && m_rateDialog.m_shown){
			return m_rateDialog.p_receiveInput();
		}
		if(m_cpDialog!=null && m_cpDialog.m_shown){
			return m_cpDialog.p_receiveInput();
		}
		if(m_iapMessageDialog.m_shown){
			return m_iapMessageDialog.p_receiveInput();
		}
		if(m_purchaseDialog.m_shown){
			return m_purchaseDialog.p_receiveInput();
		}
		if(m_rechargeDialog.m_shown){
			return m_rechargeDialog.p_receiveInput();
		}
		if(m_helpDialog.m_shown){
			return m_helpDialog.p_receiveInput();
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene2(true);
			return true;
		}
		if(m_buttonGroup.p_receiveInput()){
			return true;
		}
		// The tile and word areas see input only on a touch hit, and the tile area is asked first.
		if(bb_input.g_TouchHit(0)!=0){
			if(m_tileArea.p_receiveInput()){
				return true;
			}
			if(m_wordArea.p_receiveInput()){
				return true;
			}
		}
		return false;
	}
	/**
	 * Stops any pending recharge so it cannot fire into the next word; p_initWith restarts it if
	 * needed. A revisit steps to the next index, while a first-time play jumps to the next
	 * unsolved word.
	 */
	public final void p_startNextWord(){
		p_setRechargeTimer(false,0);
		int t_i=m_wordIndex+1;
		if(!m_isRevisiting){
			t_i=c_Data.m_getNextUnsolved(m_level,m_wordIndex);
		}
		if(t_i<c_Data.m_getWordCount(m_level)){
			p_initWith(m_level,t_i,m_isRevisiting);
		}else{
			// Past the last word, the rate dialog opens only when a store link and package id are
			// set and the player has not rated. Otherwise the scene exits.
			if(bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0 && !c_Data.m_hasRated()){
				m_rateDialog.p_show(true);
			}else{
				p_exitScene2(true);
			}
		}
	}
	/**
	 * Next works only once the word is solved or no shots remain, so a player holding shots cannot
	 * skip. Show opens the shutter when a shot is left, and otherwise opens the recharge dialog
	 * with the timer's remaining time.
	 */
	public final void p_onButtonClicked(c_ButtonGroup t_g,c_Button t_b,int t_id){
		if(t_id==0){
			p_exitScene2(true);
		}else{
			if(t_id==1){
				if(!m_isSolved){
					m_helpDialog.p_show(true);
				}
			}else{
				if(t_id==2){
					if(m_isSolved || m_clicksLeft<=0){
						p_startNextWord();
					}
				}else{
					if(t_id==3 && !m_isSolved){
						if(m_clicksLeft>0){
							m_showButton.p_setBlinkMode(1);
							m_shutter.p_open(250,100,true);
						}else{
							m_rechargeDialog.p_setRemainingTime(m_rechargeTimer.p_getTimeLeft());
							m_rechargeDialog.p_show(true);
						}
					}
				}
			}
		}
	}
	/**
	 * Changes the stored coin total and the displayed counter by separate amounts. p_addCoins2
	 * uses one amount for both, and a negative value spends coins.
	 */
	public final void p_addCoins(int t_coins,int t_displayCoins){
		c_Data.m_addCoins(t_coins);
		m_coinCounter.p_value(m_coinCounter.p_value2()+t_displayCoins);
	}
	public final void p_addCoins2(int t_coins){
		p_addCoins(t_coins,t_coins);
	}
	/**
	 * Maps the product number to its SKU and only sends the request; the result comes back through
	 * p_onPurchaseComplete.
	 */
	public final boolean p_initPurchaseRequest(int t_productNum){
		String t_sku=c_Data.m_getSku(t_productNum);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
		return true;
	}
	/**
	 * For the help dialog, actions 2, 3 and 4 spend coins when enough are held. If not, the
	 * purchase dialog opens and help stays shown. Any other action counts as handled and closes
	 * help, and action 5 also advances to the next word.
	 */
	public final void p_onDialogButtonPressed(c_Node2d t_d,int t_action){
		if(t_d==m_helpDialog){
			boolean t_canBuy=false;
			if(t_action==2){
				t_canBuy=c_Data.m_getCoinCount()>=c_Data.m_revealCost[m_level];
				if(t_canBuy){
					p_addCoins2(-c_Data.m_revealCost[m_level]);
					m_wordArea.p_sendWrongTilesHome();
					int t_letterNum=m_tileArea.p_revealOneLetter();
					// Only single-letter reveals are saved per word, so only they are restored by
					// p_initWith. Hiding extras and revealing the whole word are not stored.
					c_Data.m_addPurchasedLetter(m_level,m_wordIndex,t_letterNum);
					c_Data.m_saveData();
				}
			}else{
				if(t_action==3){
					t_canBuy=c_Data.m_getCoinCount()>=c_Data.m_removeCost[m_level];
					if(t_canBuy){
						p_addCoins2(-c_Data.m_removeCost[m_level]);
						c_Data.m_saveData();
						m_tileArea.p_hideExtraLetters();
					}
				}else{
					if(t_action==4){
						t_canBuy=c_Data.m_getCoinCount()>=c_Data.m_revealWordCost[m_level];
						if(t_canBuy){
							p_addCoins2(-c_Data.m_revealWordCost[m_level]);
							c_Data.m_saveData();
							m_wordArea.p_sendWrongTilesHome();
							m_tileArea.p_revealAllLetters();
						}
					}else{
						if(t_action==5){
							p_startNextWord();
						}
						t_canBuy=true;
					}
				}
			}
			if(!t_canBuy){
				m_purchaseDialog.p_show(true);
			}else{
				m_helpDialog.p_show(false);
			}
		}else{
			if(t_d==m_purchaseDialog){
				// Actions from 2 upward map to products 0, 1 and so on; for example, action 4
				// requests product 2.
				if(t_action>1){
					p_initPurchaseRequest(t_action-2);
				}
			}
		}
		// This check is separate from the chain above, so dismissing the IAP message also closes
		// the purchase dialog.
		if(t_d==m_iapMessageDialog){
			m_purchaseDialog.p_show(false);
		}
		// Action 2 marks the game rated, grants 100 coins when allowed, saves, opens the store
		// page and leaves without an ad. Any other action leaves with an ad allowed.
		if(t_d==m_rateDialog){
			if(t_action==2){
				c_Data.m_setRated(true);
				if(bb_.g_canUseCoinsForRating){
					p_addCoins2(100);
				}
				c_Data.m_saveData();
				if(bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0){
					bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_packageId[1]);
				}
				p_exitScene2(false);
			}else{
				p_exitScene2(true);
			}
		}
		// Ad coins go into stored data only; the counter is not updated because the scene exits
		// right after any ad action.
		if(t_d==m_cpDialog){
			if(t_action==2){
				bb_.g_adManager.p_setAdClicked();
				if(bb_.g_adManager.p_adCoins()>0){
					c_Data.m_addCoins(bb_.g_adManager.p_adCoins());
					c_Data.m_saveData();
				}
				bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_adManager.p_appId());
			}else{
				if(t_action==3){
					bb_.g_adManager.p_snoozeAd();
				}
			}
			p_exitScene2(false);
		}else{
			if(t_d==m_rechargeDialog){
				// Spends 50 coins for 3 stored charges and clears the last-click time, which also
				// makes the free shot available. Stored charge 0 becomes 3, so 4 shots show.
				if(t_action==2){
					if(c_Data.m_getCoinCount()>=50){
						p_addCoins2(-50);
						c_Data.m_addBatteryCharge(3);
						c_Data.m_updateLastClickTime(m_level,m_wordIndex,0);
						c_Data.m_saveData();
						// As on entry: the stored charge plus the free shot that the reset time gives.
						m_clicksLeft=c_Data.m_getBatteryCharge()+1;
						m_battery.p_setCharge(m_clicksLeft);
						m_rechargeDialog.p_show(false);
						p_setRechargeTimer(false,0);
						m_isRecharged=true;
						m_showButton.p_setBlinkMode(0);
						m_showButton.p_setBlinking(true);
					}else{
						m_purchaseDialog.p_show(true);
					}
				}
			}
		}
	}
	/**
	 * Runs when the recharge timer completes.
	 */
	public final void p_onRecharged(){
		// As on entry, a recharge adds the free shot to the count and never adds to the stored
		// shots.
		m_clicksLeft=m_clicksLeft+1;
		m_battery.p_setCharge(m_clicksLeft);
		m_showButton.p_setBlinkMode(0);
		m_showButton.p_setBlinking(true);
		m_isRecharged=true;
	}
	public final void p_onActionComplete(c_Action t_a,c_Node2d t_source){
		if(t_a==m_rechargeTimer){
			p_onRecharged();
		}
	}
	/**
	 * Status 0 shows the coins added and re-reads the counter from c_Data instead of adding to it.
	 * Statuses 2 and 3 show their own message, status 1 shows nothing, and any other status shows
	 * message 4.
	 */
	public final void p_onPurchaseComplete(int t_status,c_Product t_product,int t_qty,String t_extra){
		if(t_status==0){
			int t_coins=c_Data.m_getSkuCoins(t_product.p_Identifier());
			m_iapMessageDialog.m_msgText.p_setText(c_TextManager.m_iapMsg[c_Data.m_language][t_status]+"\n\n"+String.valueOf(t_coins)+" "+c_TextManager.m_coinsAdded[c_Data.m_language],"");
			m_iapMessageDialog.p_show(true);
			m_coinCounter.p_value(c_Data.m_getCoinCount());
		}else{
			if(t_status==3){
				m_iapMessageDialog.m_msgText.p_setText(c_TextManager.m_iapMsg[c_Data.m_language][t_status],"");
				m_iapMessageDialog.p_show(true);
			}else{
				if(t_status!=1){
					if(t_status==2){
						m_iapMessageDialog.m_msgText.p_setText(c_TextManager.m_iapMsg[c_Data.m_language][t_status],"");
						m_iapMessageDialog.p_show(true);
					}else{
						m_iapMessageDialog.m_msgText.p_setText(c_TextManager.m_iapMsg[c_Data.m_language][4],"");
						m_iapMessageDialog.p_show(true);
					}
				}
			}
		}
	}
	public final void p_onRestorePurchasesComplete(int t_status,c_Product[] t_products){
	}
	/**
	 * Records the shot time, takes one from the count, and drains stored charge only when the free
	 * shot was not available. Then it restarts a full five-minute timer. With a free shot and
	 * stored 2, the count goes 3 to 2 and stored stays 2; without it, the count goes 2 to 1 and
	 * stored goes 2 to 1.
	 */
	public final void p_onShutterClosed(){
		m_questionLabel.p_visible2(true);
		m_helpLabel.p_visible2(false);
		m_showButton.p_setBlinking(false);
		m_helpButton.p_setBlinking(true);
		c_Data.m_updateLastClickTime(m_level,m_wordIndex,nuts.nativeTimeMs());
		m_clicksLeft-=1;
		m_battery.p_setCharge(m_clicksLeft);
		if(!m_isRecharged){
			c_Data.m_addBatteryCharge(-1);
		}
		c_Data.m_saveData();
		m_isRecharged=false;
		p_setRechargeTimer(true,300000);
	}
	/**
	 * On a first-time solve it records the status, pays the level's points and may unlock the next
	 * level. With 20 words, 17 done and a threshold of 3, the remaining 3 is within 3, so it
	 * unlocks. Solving on the last level never reports an unlock, and revisits pay nothing and
	 * save nothing.
	 */
	public final void p_onWordFound(){
		m_isSolved=true;
		boolean t_unlocked=false;
		if(!m_isRevisiting){
			c_Data.m_updateWordStatus(m_level,m_wordIndex,m_wordArea.m_status);
			p_addCoins(c_Data.m_points[m_level],c_Data.m_points[m_level]);
			int t_threshold=c_Data.m_UNLOCK_THRESHOLD[m_level];
			if(c_Data.m_getWordCount(m_level)-c_Data.m_getDoneCount(m_level)<=t_threshold){
				t_unlocked=c_Data.m_unlockLevel(m_level+1);
				if(m_level>=c_Data.m_getLevelCount()-1){
					t_unlocked=false;
				}
			}
			c_Data.m_saveData();
		}
		m_questionLabel.p_visible2(false);
		// Reseeds the shared random generator from the clock before the bravo label is shown.
		bb_random.g_Seed=nuts.nativeTimeMs();
		m_bravoLabel.p_show(t_unlocked);
		m_helpLabel.p_visible2(false);
		bb_director.g_soundManager.p_playSound(1,-1,1.0f);
		p_turnAllBlinkingOff();
		m_nextButton.p_setBlinkMode(0);
		m_nextButton.p_setBlinking(true);
		// Opens the shutter fully so the whole photo shows once the word is solved.
		m_shutter.p_open(1000,0,false);
	}
}
