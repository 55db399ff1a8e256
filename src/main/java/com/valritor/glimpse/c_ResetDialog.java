/*
 * Builds a message dialog showing the localized erase warning, with one red reset button at 65% of
 * the dialog height. The dialog starts hidden through p_show(false) until a caller shows it.
 */
package com.valritor.glimpse;

class c_ResetDialog extends c_MessageDialog{
	public final c_ResetDialog m_ResetDialog_new(float t_dlgWidth,float t_dlgHeight,c_IDialogCallback t_caller){
		super.m_MessageDialog_new(t_dlgWidth,t_dlgHeight,t_caller);
		m_msgText.p_setText(c_TextManager.m_eraseWarning[c_Data.m_language],"");
		m_buttonsY=0.85f;
		p_setButtonVisibility(1,0);
		float t_buttonsHeight=t_dlgHeight*0.08f;
		float t_buttonsWidth=bb_math.g_Min2(t_buttonsHeight*5.0f,t_dlgWidth*0.8f);
		c_LegacySimpleButton t_btnReset=new c_LegacySimpleButton().m_LegacySimpleButton_new(t_buttonsWidth,t_buttonsHeight,c_TextManager.m_reset[c_Data.m_language],bb_uigraphics.g_boldFont,c_ImageManager.m_COLOR_WHITE,c_ImageManager.m_COLOR_BRIGHTS_RED);
		t_btnReset.p_setPosition(t_dlgWidth*0.5f,t_dlgHeight*0.65f);
		p_addChild(t_btnReset);
		m_buttons.p_Add2(t_btnReset);
		// The visibility entry keeps m_btnVisibility the same length as m_buttons.
		m_btnVisibility.p_AddInt(1);
		p_show(false);
		return this;
	}
	public final c_ResetDialog m_ResetDialog_new2(){
		super.m_MessageDialog_new2();
		return this;
	}
}
