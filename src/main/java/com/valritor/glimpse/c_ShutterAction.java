/*
 * Animates a shutter's blades from a start opening ratio to an end ratio over a duration measured
 * in the same units as the step delta. Each p_doStep adds the delta and sets an interpolated
 * ratio. p_isDone then sets the exact end ratio and notifies the optional receiver once elapsed
 * time reaches the duration.
 */
package com.valritor.glimpse;

class c_ShutterAction extends c_Action{
	float m_startRatio=0.0f;
	float m_endRatio=.0f;
	int m_duration=0;
	int m_elapsedTime=0;
	c_IActionCallback m_receiver=null;
	public final void p_init5(float t_startRatio,float t_endRatio,int t_duration,c_IActionCallback t_rcvr){
		m_startRatio=t_startRatio;
		m_endRatio=t_endRatio;
		m_duration=t_duration;
		m_elapsedTime=0;
		m_receiver=t_rcvr;
	}
	public final c_ShutterAction m_ShutterAction_new(float t_startRatio,float t_endRatio,int t_duration,c_IActionCallback t_rcvr){
		super.m_Action_new();
		p_init5(t_startRatio,t_endRatio,t_duration,t_rcvr);
		return this;
	}
	public final c_ShutterAction m_ShutterAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_target){
		m_elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_delta){
		if(m_elapsedTime>=m_duration){
			// A step can overshoot the duration, so the blades are set exactly to the end ratio
			// here before completion is reported.
			bb_std_lang.as(c_Shutter.class,t_target).p_openBlades(m_endRatio);
			if(m_receiver!=null){
				m_receiver.p_onActionComplete(this,t_target);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_target,int t_delta){
		m_elapsedTime+=t_delta;
		c_Shutter t_shutter=bb_std_lang.as(c_Shutter.class,t_target);
		// Linear interpolation: start 0, end 1, duration 500 and elapsed 250 give 0.5.
		t_shutter.p_openBlades(m_startRatio+(float)m_elapsedTime/(float)m_duration*(m_endRatio-m_startRatio));
	}
}
