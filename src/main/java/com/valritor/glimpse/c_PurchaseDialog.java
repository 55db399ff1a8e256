/*
 * Builds a message dialog with one item button per coin package in c_Data.m_skuCoins. Each button
 * shows the coin amount and the price for the current language, and the buttons are stacked down
 * the dialog. m_autoHide is cleared.
 */
package com.valritor.glimpse;

class c_PurchaseDialog extends c_MessageDialog{
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_dlgWidth,float t_dlgHeight,c_IDialogCallback t_caller){
		super.m_MessageDialog_new(t_dlgWidth,t_dlgHeight,t_caller);
		p_setButtonVisibility(1,0);
		m_autoHide=false;
		float t_buttonsHeight=t_dlgHeight*0.08f;
		float t_buttonsWidth=bb_math.g_Min2(t_buttonsHeight*8.0f,t_dlgWidth*0.9f);
		float t_yPos=t_dlgHeight*0.25f;
		// Stacking starts at a quarter of the dialog height, and each button sits 1.2 of its own
		// heights below the previous one. With dlgHeight 1000 and buttons 80 high, the rows sit at
		// 250, 346 and 442.
		for(int t_i=0;t_i<bb_std_lang.length(c_Data.m_skuCoins);t_i=t_i+1){
			String t_label=String.valueOf(c_Data.m_skuCoins[t_i])+" "+c_TextManager.m_coins[c_Data.m_language];
			m_buttons.p_Add2(new c_ItemButton().m_ItemButton_new(t_buttonsWidth,t_buttonsHeight,t_i+2,t_label,"",c_Data.m_skuPrice[c_Data.m_language][t_i],false));
			// Adding one visibility entry per button keeps m_btnVisibility the same length as
			// m_buttons.
			m_btnVisibility.p_AddInt(1);
			c_Node2d t_btn=m_buttons.p_GetLast();
			t_btn.p_setPosition(t_dlgWidth*0.5f,t_yPos);
			p_addChild(t_btn);
			t_yPos+=t_btn.p_height()*1.2f;
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_MessageDialog_new2();
		return this;
	}
}
