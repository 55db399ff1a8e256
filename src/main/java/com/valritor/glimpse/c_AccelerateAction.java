package com.valritor.glimpse;

/**
 * Accelerates a node's m_speed (pixels/s, acceleration in pixels/s^2) and moves the node with it,
 * keeping speed and position within their bounds. Done, calling the receiver back, once the speed
 * is zero on both axes or a position bound is reached (which zeroes the speed on that axis).
 */
class c_AccelerateAction extends c_Action{
	float m__ax=0.0f;
	float m__ay=0.0f;
	c_IActionCallback m__receiver=null;
	float m__minVx=-2000000.0f;
	float m__minVy=-2000000.0f;
	float m__maxVx=2000000.0f;
	float m__maxVy=2000000.0f;
	float m__minX=-2000000.0f;
	float m__minY=-2000000.0f;
	float m__maxX=2000000.0f;
	float m__maxY=2000000.0f;
	boolean m__done=false;
	public final void p_init3(float t_ax,float t_ay){
		m__ax=t_ax;
		m__ay=t_ay;
	}
	public final c_AccelerateAction m_AccelerateAction_new(float t_ax,float t_ay,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init3(t_ax,t_ay);
		m__receiver=t_receiver;
		return this;
	}
	public final void p_setSpeedBounds(float t_minVx,float t_minVy,float t_maxVx,float t_maxVy){
		m__minVx=t_minVx;
		m__minVy=t_minVy;
		m__maxVx=t_maxVx;
		m__maxVy=t_maxVy;
	}
	public final void p_setPositionBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minX=t_minX;
		m__minY=t_minY;
		m__maxX=t_maxX;
		m__maxY=t_maxY;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__done=false;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		float t_s=(float)(t_dt)/1000.0f;
		c_Point t_v=t_node.m_speed;
		t_v.m_x=bb_math.g_Clamp2(t_v.m_x+m__ax*t_s,m__minVx,m__maxVx);
		t_v.m_y=bb_math.g_Clamp2(t_v.m_y+m__ay*t_s,m__minVy,m__maxVy);
		float t_x=t_node.p_x()+t_v.m_x*t_s;
		float t_y=t_node.p_y()+t_v.m_y*t_s;
		boolean t_hit=false;
		if(t_x<m__minX || t_x>m__maxX){
			t_x=bb_math.g_Clamp2(t_x,m__minX,m__maxX);
			t_v.m_x=0.0f;
			t_hit=true;
		}
		if(t_y<m__minY || t_y>m__maxY){
			t_y=bb_math.g_Clamp2(t_y,m__minY,m__maxY);
			t_v.m_y=0.0f;
			t_hit=true;
		}
		t_node.p_setPosition(t_x,t_y);
		m__done=t_hit || (t_v.m_x==0.0f && t_v.m_y==0.0f);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m__done){
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
}
