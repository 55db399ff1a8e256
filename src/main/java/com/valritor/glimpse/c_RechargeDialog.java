/*
 * Shows a recharge message, a countdown clock and an orange instant-recharge button carrying a
 * coin counter set to 50. p_setRemainingTime sets the countdown and attaches a one-second timer,
 * with the dialog as its callback. Each tick subtracts 1000 ms and redraws the clock. Once the
 * time drops below zero, the timer is removed and the dialog hidden.
 */
package com.valritor.glimpse;

class c_RechargeDialog extends c_MessageDialog{
	c_Label m_clockLabel=null;
	public void p_show(boolean t_show){
		super.p_show(t_show);
		// Hiding hides the clock label at once, but showing does not. The label reappears in
		// p_finalizeAppearance, and only while m_shown is set.
		if(!t_show && m_clockLabel!=null){
			m_clockLabel.p_visible2(false);
		}
	}
	c_TimerAction m_timer=null;
	int m_remainingTimeMs=0;
	public final c_RechargeDialog m_RechargeDialog_new(float t_dlgWidth,float t_dlgHeight,c_IDialogCallback t_caller){
		super.m_MessageDialog_new(t_dlgWidth,t_dlgHeight,t_caller);
		p_setButtonVisibility(1,0);
		m_autoHide=false;
		m_msgText.p_setText(c_TextManager.m_rechargeMsg[c_Data.m_language],"");
		m_msgText.p_setAnchorPoint(0.5f,0.0f);
		m_msgText.p_setPosition(t_dlgWidth*0.5f,t_dlgHeight*0.15f);
		m_clockLabel=new c_Label().m_Label_new("0:00",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the label so its height becomes 12% of the dialog height, whatever the font's own
		// size.
		m_clockLabel.p_resizeBy2(t_dlgHeight*0.12f/m_clockLabel.p_height(),true,true);
		m_clockLabel.p_setAnchorPoint(0.5f,0.0f);
		m_clockLabel.p_setPosition(t_dlgWidth*0.5f,m_msgText.p_bottom());
		m_clockLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		p_addChild(m_clockLabel);
		float t_buttonsHeight=t_dlgHeight*0.1f;
		float t_buttonsWidth=bb_math.g_Min2(t_buttonsHeight*5.0f,t_dlgWidth*0.75f);
		c_Sprite t_btnRecharge=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_btnRecharge.p_setSize(t_buttonsWidth,t_buttonsHeight,true,true);
		t_btnRecharge.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		t_btnRecharge.p_setPosition(t_dlgWidth*0.5f,t_dlgHeight*0.82f);
		p_addChild(t_btnRecharge);
		m_buttons.p_Add2(t_btnRecharge);
		m_btnVisibility.p_AddInt(1);
		c_Label t_btnText=new c_Label().m_Label_new(c_TextManager.m_instantRecharge[c_Data.m_language].toUpperCase(),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The smaller of the two factors is used, so the text fits both 45% of the button height
		// and 80% of its width.
		t_btnText.p_resizeBy2(bb_math.g_Min2(t_btnRecharge.p_height()*0.45f/t_btnText.p_height(),t_btnRecharge.p_width()*0.8f/t_btnText.p_width()),true,true);
		t_btnText.p_setPosition(t_btnRecharge.p_width()*0.5f,t_btnRecharge.p_height()*0.35f);
		t_btnRecharge.p_addChild(t_btnText);
		c_CoinCounter t_coins=new c_CoinCounter().m_CoinCounter_new(t_btnRecharge.p_height()*0.3f,c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		t_coins.p_value(50);
		t_coins.p_setPosition(t_btnRecharge.p_width()*0.5f,t_btnRecharge.p_height()*0.7f);
		t_btnRecharge.p_addChild(t_coins);
		m_timer=new c_TimerAction().m_TimerAction_new(1000,0,this,true);
		// The dialog is created hidden, and the p_show override also hides the clock label.
		p_show(false);
		return this;
	}
	public final c_RechargeDialog m_RechargeDialog_new2(){
		super.m_MessageDialog_new2();
		return this;
	}
	public final void p_updateClockLabel(){
		int t_hours=m_remainingTimeMs/3600000;
		String t_hoursStr=(t_hours>0?String.valueOf(t_hours)+":":"");
		int t_mins=(m_remainingTimeMs-t_hours*3600000)/60000;
		// Minutes are zero-padded only when an hours part is shown. 3,725,000 ms gives 1 h, 2 min,
		// 5 s and shows 1:02:05, while 125,000 ms shows 2:05.
		String t_minsStr=(t_hoursStr.length()>0?bb_utilities.g_padString(String.valueOf(t_mins),"0",2,false)+":":String.valueOf(t_mins)+":");
		int t_secs=(m_remainingTimeMs-t_hours*3600000-t_mins*60000)/1000;
		String t_secsStr=bb_utilities.g_padString(String.valueOf(t_secs),"0",2,false);
		m_clockLabel.p_setText(t_hoursStr+t_minsStr+t_secsStr,"");
	}
	public final void p_setRemainingTime(int t_ms){
		m_remainingTimeMs=t_ms;
		p_updateClockLabel();
		// The check stops a repeated call from attaching the timer twice; a second call only
		// resets the time.
		if(!p_hasAction(m_timer)){
			p_addAction(m_timer);
		}
	}
	public void p_finalizeAppearance(){
		super.p_finalizeAppearance();
		if(m_shown && m_clockLabel!=null){
			m_clockLabel.p_visible2(true);
		}
	}
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		super.p_onActionComplete(t_action,t_node);
		if(t_action==m_timer){
			m_remainingTimeMs-=1000;
			// The clock shows 0:00 for a full tick before hiding, because at 1000 ms the tick
			// leaves 0, which is not below zero.
			if(m_remainingTimeMs<0){
				p_removeAction(m_timer);
				p_show(false);
			}else{
				p_updateClockLabel();
			}
		}
	}
}
