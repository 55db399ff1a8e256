/*
 * Moves a node in a straight line to a destination at a fixed speed. On activation it records the
 * start point and splits the speed into x and y parts along the direction. It stores those parts
 * on the node and derives the travel time in ms. Each step sets the position from the start plus
 * speed times elapsed time. When that time is reached, it snaps the node to the destination,
 * queues any next action and notifies the receiver.
 */
package com.valritor.glimpse;

class c_MoveToAction extends c_Action{
	float m__destX;
	float m__destY;
	float m__absSpeed;
	c_IActionCallback m__receiver;
	int m__elapsedTime;
	float m__origX;
	float m__origY;
	float m__speedX;
	float m__speedY;
	int m__timeMs;
	public c_MoveToAction(){
		m__destX=.0f;
		m__destY=.0f;
		m__absSpeed=.0f;
		m__receiver=null;
		m__elapsedTime=0;
		m__origX=.0f;
		m__origY=.0f;
		m__speedX=.0f;
		m__speedY=.0f;
		m__timeMs=0;
	}
	public final void p_init8(c_Node2d t_n,float t_destX,float t_destY,float t_speed,
		c_IActionCallback t_receiver){
		m__destX=t_destX;
		m__destY=t_destY;
		m__absSpeed=t_speed;
		m__receiver=t_receiver;
	}
	public final c_MoveToAction m_MoveToAction_new(c_Node2d t_n,float t_destX,float t_destY,
		float t_speed,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init8(t_n,t_destX,t_destY,t_speed,t_receiver);
		return this;
	}
	public final c_MoveToAction m_MoveToAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_n){
		// Resetting here lets the same action run again from a fresh start.
		m__elapsedTime=0;
		m__origX=t_n.p_x();
		m__origY=t_n.p_y();
		// Speed is in units per second. Example: from (0,0) to (30,40) the length is 50, so speed
		// 100 gives per-axis speeds of 60 and 80 and a time of 500 ms.
		float t_len=bb_utilities.g_distanceBetween(m__destX,m__destY,t_n.p_x(),t_n.p_y());
		m__speedX=(m__destX-t_n.p_x())/t_len*m__absSpeed;
		m__speedY=(m__destY-t_n.p_y())/t_len*m__absSpeed;
		t_n.m_speed.m_x=m__speedX;
		t_n.m_speed.m_y=m__speedY;
		m__timeMs=(int)(t_len/m__absSpeed*1000.0f);
	}
	public final boolean p_isDone(c_Node2d t_n,int t_elapsed){
		// Accumulated time grows by whole frame steps, so the node may have slightly overshot
		// before the snap below.
		if(m__elapsedTime>=m__timeMs){
			//'stop' the node
			t_n.m_speed.m_x=0.0f;
			t_n.m_speed.m_y=0.0f;
			//make sure the position is where we wanted it to be
			t_n.p_setPosition(m__destX,m__destY);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_n);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_n,int t_elapsed){
		m__elapsedTime+=t_elapsed;
		float t=(float)(m__elapsedTime)/1000.0f;
		// The position is recomputed from the start point rather than accumulated, so rounding
		// does not drift. It reads speed from the node, so changes to the node's speed alter the
		// path.
		t_n.p_setPosition(m__origX+t_n.m_speed.m_x*t,m__origY+t_n.m_speed.m_y*t);
	}
}
