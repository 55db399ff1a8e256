/*
 * Shows a device-wide banner: a large yellow label holding a random bravo text in the current
 * language, with an optional smaller unlock notice below it. p_show clears the running scale
 * action, restores the standard height, picks new text, shrinks the banner to a tenth and starts
 * the action again.
 */
package com.valritor.glimpse;

class c_BravoLabel extends c_Node2d{
	float m_standardHeight=0.0f;
	c_Label m_label=null;
	c_Label m_unlockLabel=null;
	c_ScaleAction m_scaleAction=null;
	public final c_BravoLabel m_BravoLabel_new(float standardHeight){
		super.m_Node2d_new();
		m_standardHeight=standardHeight;
		p_setSize(bb_app.g_DeviceWidth(),standardHeight,true,true);
		m_label=new c_Label().m_Label_new(" ",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the label so its height equals the banner's.
		m_label.p_resizeBy2(p_height()/m_label.p_height(),true,true);
		m_label.p_setColor2(c_ImageManager.m_COLOR_YELLOW);
		m_label.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_label);
		m_unlockLabel=new c_Label().m_Label_new(c_TextManager.m_nextLevelUnlocked[c_Data.m_language],bb_.g_thinFont,1.0f,1,false,false,
					0.0f,0.0f,"");
		m_unlockLabel.p_resizeBy2((p_height()*0.40f)/m_unlockLabel.p_height(),true,true);
		m_unlockLabel.p_setPosition(p_width()*0.5f,m_label.p_bottom());
		p_addChild(m_unlockLabel);
		m_scaleAction=new c_ScaleAction().m_ScaleAction_new(5.0f,500,null,23);
		return this;
	}
	public final c_BravoLabel m_BravoLabel_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setText2(String text){
		m_label.p_setText(text,"");
		// Uses whichever scale is smaller, fit to the standard height or to 90% of the width:
		// label 240 by 50 in a 400 by 100 banner gives min(2, 1.5) = 1.5.
		float sy=m_standardHeight/m_label.p_height();
		float width=p_width()*0.9f;
		float sx=width/m_label.p_width();
		float minScale=bb_math.g_Min2(sy,sx);
		m_label.p_resizeBy2(minScale,true,true);
	}
	public final void p_show(boolean showUnlock){
		p_removeAction(m_scaleAction);
		// The resize is relative, so this undoes any scale left from an earlier show.
		p_resizeBy2(m_standardHeight/p_height(),true,true);
		p_setText2(c_TextManager.m_bravoText[c_Data.m_language][(int)bb_random.g_Rnd3(bb_std_lang.length(c_TextManager.m_bravoText[c_Data.m_language]))]);
		p_visible2(true);
		p_resizeBy2(0.1f,true,true);
		m_scaleAction.p_init7(10.0f,500,null,23);
		p_addAction(m_scaleAction);
		m_unlockLabel.p_visible2(showUnlock);
	}
}
