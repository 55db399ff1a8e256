/*
 * Adds each doStep's time to a counter. Once the counter reaches the delay, it calls the
 * receiver's onActionComplete, queues any chained action on its node, and then either ends or
 * starts over.
 */
package com.valritor.glimpse;

class c_TimerAction extends c_Action {
	int m__delay=0;
	int m__elapsedTime=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__timerId=0;
	boolean m__isRepeated=false;
	public final void p_delay(int t_value){
		m__delay=t_value;
	}
	public final int p_delay2(){
		return m__delay;
	}
	public final void p_reset(){
		m__elapsedTime=0;
	}
	public final void p_init4(int t_delay,int t_timerId,c_IActionCallback t_callbackReceiver,boolean t_isRepeated){
		m__delay=t_delay;
		m__callbackReceiver=t_callbackReceiver;
		m__timerId=t_timerId;
		m__isRepeated=t_isRepeated;
	}
	public final c_TimerAction m_TimerAction_new(int t_delay,int t_timerId,c_IActionCallback t_callbackReceiver,boolean t_isRepeated){
		super.m_Action_new();
		p_init4(t_delay,t_timerId,t_callbackReceiver,t_isRepeated);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	/**
	 * Clamped at zero once the delay has passed.
	 */
	public final int p_getTimeLeft(){
		if(m__elapsedTime>=m__delay){
			return 0;
		}
		return m__delay-m__elapsedTime;
	}
	public final void p_onActivated(c_Node2d t_source){
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_source,int t_dt){
		if(m__elapsedTime>=m__delay){
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_source);
			}
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(!m__isRepeated){
				return true;
			}
			// Starting over zeroes the count and drops any overshoot. A delay of 1000 with 16-unit
			// steps fires at 1008 and again 1008 later, and the chained action is queued on every
			// firing.
			p_reset();
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_source,int t_dt){
		m__elapsedTime+=t_dt;
	}
}
