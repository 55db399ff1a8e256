/*
 * Animates a node's size from its size at activation to that size times a final scale, over
 * m__timeMs with the chosen tween. p_onActivated records the start size and resets elapsed time.
 * p_doStep applies the tweened factor. p_isDone snaps to the final scale, queues any next action
 * on its node and notifies the callback.
 */
package com.valritor.glimpse;

class c_ScaleAction extends c_Action{
	float m__finalScaleX=0.0f;
	float m__finalScaleY=0.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__tween=0;
	boolean m__isLockedAspectRatio=false;
	public final void p_init6(float t_finalScaleX,float t_finalScaleY,int t_timeMs,c_IActionCallback t_callbackReceiver,int t_tween){
		m__finalScaleX=t_finalScaleX;
		m__finalScaleY=t_finalScaleY;
		m__timeMs=t_timeMs;
		m__callbackReceiver=t_callbackReceiver;
		m__tween=t_tween;
		m__isLockedAspectRatio=false;
	}
	/**
	 * The lock is set after p_init6 because p_init6 clears it.
	 */
	public final void p_init7(float t_finalScale,int t_timeMs,c_IActionCallback t_callbackReceiver,int t_tween){
		p_init6(t_finalScale,t_finalScale,t_timeMs,t_callbackReceiver,t_tween);
		m__isLockedAspectRatio=true;
	}
	public final c_ScaleAction m_ScaleAction_new(float t_finalScale,int t_timeMs,c_IActionCallback t_callbackReceiver,int t_tween){
		super.m_Action_new();
		p_init7(t_finalScale,t_timeMs,t_callbackReceiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new2(float t_finalScaleX,float t_finalScaleY,int t_timeMs,c_IActionCallback t_callbackReceiver,int t_tween){
		super.m_Action_new();
		p_init6(t_finalScaleX,t_finalScaleY,t_timeMs,t_callbackReceiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new3(){
		super.m_Action_new();
		return this;
	}
	float m__startWidth=0.0f;
	float m__startHeight=0.0f;
	public void p_onActivated(c_Node2d t_node){
		m__startWidth=t_node.p_width();
		m__startHeight=t_node.p_height();
		m__elapsedTime=0;
	}
	int m__elapsedTime=0;
	boolean m__scaleChildren=true;
	boolean m__repositionChildren=true;
	public final void p_setScale(c_Node2d t_node,float t_scaleX,float t_scaleY){
		// Sizes are always taken from the start size, so successive steps do not compound.
		t_node.p_setSize(m__startWidth*t_scaleX,m__startHeight*t_scaleY,m__scaleChildren,m__repositionChildren);
	}
	public boolean p_isDone(c_Node2d t_node,int t_delta){
		if(m__elapsedTime>=m__timeMs){
			// Setting the exact final scale covers a last step that stopped short of or past the
			// end time.
			p_setScale(t_node,m__finalScaleX,m__finalScaleY);
			if((p_nextAction())!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
	public void p_doStep(c_Node2d t_node,int t_delta){
		m__elapsedTime+=t_delta;
		// The factor tweens from 1 toward finalScale. For example, with final 2 over 500 ms and a
		// linear tween, it is 1.5 at 250 ms.
		float t_scaleX=bb_tweening.g_Tweening(m__tween,m__elapsedTime,1.0f,m__finalScaleX-1.0f,m__timeMs);
		// Factors at or below zero become 0.001, so the node never gets a zero or negative size,
		// for example when shrinking to 0.
		if(t_scaleX<=0.0f){
			t_scaleX=0.001f;
		}
		float t_scaleY=0.001f;
		if(!m__isLockedAspectRatio){
			t_scaleY=bb_tweening.g_Tweening(m__tween,m__elapsedTime,1.0f,m__finalScaleY-1.0f,m__timeMs);
			if(t_scaleY<=0.0f){
				t_scaleY=0.001f;
			}
		}else{
			// With a locked ratio only the x tween is computed, and y reuses it exactly.
			t_scaleY=t_scaleX;
		}
		p_setScale(t_node,t_scaleX,t_scaleY);
	}
}
