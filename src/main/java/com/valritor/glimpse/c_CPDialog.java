package com.valritor.glimpse;

//!	A message dialog with an install button and a remind-later label.
class c_CPDialog extends c_MessageDialog
{
	c_Label m_header = null;
	
	//!	Show/hide dialog.
	//!	Hides the header label when the dialog is hidden.
	//!	@param isShown - Pass true to show, false to hide.
	@Override
	public final void p_show(boolean isShown){
		super.p_show(isShown);
		if(!isShown){
			if(this.m_header!=null){
				this.m_header.p_visible2(false);
			}
		}
	}
	
	//!	Constructor.
	//!
	//!	@param w - Dialog width in pixels.
	//!	@param h - Dialog height in pixels.
	//!	@param callback - Reference to dialog callback handler.
	public final c_CPDialog m_CPDialog_new(float w,float h,c_IDialogCallback callback){
		super.m_MessageDialog_new(w,h,callback);
		// Set before adding our own entries, so it applies to the buttons the base dialog created.
		this.p_setButtonVisibility(1,0);
		this.m_header = new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the header text to 4% of the dialog height, e.g. h=1000 gives 40 px.
		this.m_header.p_resizeBy2(h*0.04f/this.m_header.p_height(),true,true);
		// Lines the header up with the first entry of m_buttons. That entry must already exist
		// from the base constructor.
		this.m_header.p_setPosition(w*0.5f,this.m_buttons.p_Get2(0).p_centerY());
		this.p_addChild(this.m_header);
		float btnHeight = h*0.080000f;
		// Width is five times the height, capped at 80% of the dialog. For w=600, h=1000: height
		// 80, width min(400, 480) = 400.
		float btnWidth = bb_math.g_Min2(5.0f*btnHeight,0.800000f*w);
		c_LegacySimpleButton installButton = new c_LegacySimpleButton().m_LegacySimpleButton_new(btnWidth,btnHeight,c_TextManager.m_install[c_Data.m_language],bb_uigraphics.g_boldFont,c_ImageManager.m_COLOR_WHITE,c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		installButton.p_setPosition(w*0.5f,h*0.820000f);
		this.p_addChild(installButton);
		this.m_buttons.p_Add2(installButton);
		// m_buttons and m_btnVisibility are appended together so each entry has a matching
		// visibility value.
		this.m_btnVisibility.p_AddInt(1);
		c_Label lblRemindLater = new c_Label().m_Label_new(c_TextManager.m_remind[c_Data.m_language],bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		lblRemindLater.p_resizeBy2(h*0.04f/lblRemindLater.p_height(),true,true);
		lblRemindLater.p_setColor2(c_ImageManager.m_COLOR_GREY);
		lblRemindLater.p_setPosition(w*0.5f,h*0.690000f);
		this.p_addChild(lblRemindLater);
		// The label goes into the same list as the buttons, with its own visibility entry.
		this.m_buttons.p_Add2(lblRemindLater);
		this.m_btnVisibility.p_AddInt(1);
		// Starts hidden. The p_show override also hides the header.
		this.p_show(false);
		return this;
	}
	
	public final c_CPDialog m_CPDialog_new2(){
		super.m_MessageDialog_new2();
		return this;
	}
	
	//!	Finalizes the dialog's appearance upon show.
	//!	Makes the header label visible once the dialog is shown.
	@Override
	public final void p_finalizeAppearance(){
		super.p_finalizeAppearance();
		// The header only appears once the dialog is both shown and finalized.
		if(this.m_shown){
			if(this.m_header!=null){
				this.m_header.p_visible2(true);
			}
		}
	}
}
