package com.valritor.glimpse;

/**
 * Fades a node (and its children) from its alpha at activation to the target alpha over the
 * given seconds, then calls the receiver back.
 */
class c_FadeAction extends c_Action{
	float m__targetAlpha=0.0f;
	int m__timeMs=0;
	c_IActionCallback m__receiver=null;
	float m__startAlpha=0.0f;
	int m__elapsedTime=0;
	public final c_FadeAction m_FadeAction_new(float t_targetAlpha,float t_seconds,c_IActionCallback t_receiver){
		super.m_Action_new();
		m__targetAlpha=t_targetAlpha;
		m__timeMs=(int)(t_seconds*1000.0f);
		m__receiver=t_receiver;
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__startAlpha=t_node.p_alpha();
		m__elapsedTime=0;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		m__elapsedTime+=t_dt;
		if(m__elapsedTime<m__timeMs){
			t_node.p_setAlpha(m__startAlpha+(m__targetAlpha-m__startAlpha)*(float)m__elapsedTime/(float)m__timeMs,true);
		}
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m__elapsedTime>=m__timeMs){
			t_node.p_setAlpha(m__targetAlpha,true);
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
}
