/*
 * Extends the base message dialog with four stacked item buttons whose prices can be set
 * afterwards. The constructor lays out ids 2 to 5 and records each button in m_buttons,
 * m_btnVisibility and as a child, all in the current language. p_setCosts then writes prices by
 * list position.
 */
package com.valritor.glimpse;

/**
 * Help dialog that adds four item buttons below the base dialog's buttons and does not hide
 * itself when one of them is tapped.
 */
class c_HelpDialog extends c_MessageDialog
{
	public final c_HelpDialog m_HelpDialog_new(float t_w,float t_h,c_IDialogCallback t_callback)
	{
		super.m_MessageDialog_new(t_w,t_h,t_callback);
		p_setButtonVisibility(1,0);
		m_autoHide=false;
		float t_bh=0.08f*t_h;
		// For example, w=600 and h=1000 give bh=80 and bw=min(640,540)=540; if each button is 80
		// high, the rows sit at y=250, 346, 442 and 538.
		float t_bw=bb_math.g_Min2(t_bh*8.0f,0.9f*t_w);
		float t_py=0.25f*t_h;
		for(int t_id=2;t_id<=5;t_id++){
			String t_bigText=c_TextManager.m_hbBigText[c_Data.m_language][t_id-2];
			String t_smallText=c_TextManager.m_hbSmallText[c_Data.m_language][t_id-2];
			m_buttons.p_Add2(new c_ItemButton().m_ItemButton_new(t_bw,t_bh,t_id,t_bigText,t_smallText,c_TextManager.m_free[c_Data.m_language],t_id!=5));
			m_btnVisibility.p_AddInt(1);
			c_Node2d t_b=m_buttons.p_GetLast();
			t_b.p_setPosition(0.5f*t_w,t_py);
			p_addChild(t_b);
			t_py+=t_b.p_height()*1.2f;
		}
		return this;
	}
	public final c_HelpDialog m_HelpDialog_new2()
	{
		super.m_MessageDialog_new2();
		return this;
	}
	public final void p_setCosts(int[] t_c)
	{
		// This reads t_c[0..2], so t_c needs at least three entries. Only list positions 2 to 4
		// get a price.
		bb_std_lang.as(c_ItemButton.class,m_buttons.p_Get2(2)).p_setPrice(String.valueOf(t_c[0]));
		bb_std_lang.as(c_ItemButton.class,m_buttons.p_Get2(3)).p_setPrice(String.valueOf(t_c[1]));
		bb_std_lang.as(c_ItemButton.class,m_buttons.p_Get2(4)).p_setPrice(String.valueOf(t_c[2]));
	}
}
