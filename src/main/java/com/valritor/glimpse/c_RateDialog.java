/*
 * Builds a message dialog with one orange rate button placed at 65% of the dialog height. The
 * message is the localized invitation start plus either a coin-reward sentence filled with "100"
 * or a free variant, chosen by bb_.g_canUseCoinsForRating.
 */
package com.valritor.glimpse;

class c_RateDialog extends c_MessageDialog{
	public final c_RateDialog m_RateDialog_new(float t_dlgWidth,float t_dlgHeight,c_IDialogCallback t_caller){
		super.m_MessageDialog_new(t_dlgWidth,t_dlgHeight,t_caller);
		p_setButtonVisibility(1,0);
		String t_msg=c_TextManager.m_rateInvitationStart[c_Data.m_language];
		if(bb_.g_canUseCoinsForRating){
			t_msg+=bb_utilities.g_formatString(c_TextManager.m_rateInvitationWithCoins[c_Data.m_language],new String[]{"100"});
		}else{
			t_msg+=c_TextManager.m_rateInvitationFree[c_Data.m_language];
		}
		m_msgText.p_setText(t_msg,"");
		m_buttonsY=0.85f;
		float t_buttonsHeight=t_dlgHeight*0.08f;
		// Width is five button heights, capped at 80% of the dialog width. A 600 by 1000 dialog
		// gives height 80 and width min(400, 480) = 400.
		float t_buttonsWidth=bb_math.g_Min2(t_buttonsHeight*5.0f,t_dlgWidth*0.8f);
		c_LegacySimpleButton t_btnRate=new c_LegacySimpleButton().m_LegacySimpleButton_new(t_buttonsWidth,t_buttonsHeight,c_TextManager.m_rate[c_Data.m_language],bb_uigraphics.g_boldFont,c_ImageManager.m_COLOR_WHITE,c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		t_btnRate.p_setPosition(t_dlgWidth*0.5f,t_dlgHeight*0.65f);
		p_addChild(t_btnRate);
		m_buttons.p_Add2(t_btnRate);
		m_btnVisibility.p_AddInt(1);
		return this;
	}
	public final c_RateDialog m_RateDialog_new2(){
		super.m_MessageDialog_new2();
		return this;
	}
}
