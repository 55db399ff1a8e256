/*
 * A six-bladed shutter node. p_open runs a shutter action from 0 to 1. When that finishes, a hold
 * timer runs if the hold time is positive, and its end runs the same action back from 1 to 0.
 * After that, the owning c_CameraScene's p_onShutterClosed is called. p_close cancels all actions
 * and sets the blades to ratio 0.
 */
package com.valritor.glimpse;

class c_Shutter extends c_Node2d implements c_IActionCallback{
	c_Node2d[] m_blades=new c_Node2d[6];
	c_ShutterAction m_shutterAction=null;
	c_TimerAction m_holdTimer=null;
	float m_ratio=0.0f;
	boolean m_isClosing=false;
	public final c_Shutter m_Shutter_new(float t_size){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		float[] t_bladeAngles=new float[]{-60.0f,120.0f,0.0f,180.0f,60.0f,-120.0f};
		float[] t_spriteAngles=new float[]{-60.0f,120.0f,-120.0f,60.0f,180.0f,0.0f};
		for(int t_i=0;t_i<6;t_i=t_i+1){
			m_blades[t_i]=new c_Node2d().m_Node2d_new();
			m_blades[t_i].p_setSize(p_width(),p_height(),true,true);
			// Each blade pivots on the circle inscribed in the square: the anchor is 0.5 plus half
			// the cosine and sine of its angle. The 0 degree blade pivots at (1, 0.5), the middle
			// of the right edge.
			m_blades[t_i].p_setAnchorPoint(0.5f+(float)Math.cos(t_bladeAngles[t_i]*bb_std_lang.D2R)*0.5f,0.5f+(float)Math.sin(t_bladeAngles[t_i]*bb_std_lang.D2R)*0.5f);
			// Positioning at anchor times size makes every blade cover the whole shutter area
			// before rotation.
			m_blades[t_i].p_setPosition(m_blades[t_i].p_anchorX()*p_width(),m_blades[t_i].p_anchorY()*p_height());
			p_addChild(m_blades[t_i]);
			c_Sprite t_spr=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shutter.png",1));
			t_spr.p_setSize(p_width(),p_height(),true,true);
			t_spr.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			t_spr.p_setAngle(t_spriteAngles[t_i]);
			m_blades[t_i].p_addChild(t_spr);
		}
		m_shutterAction=new c_ShutterAction().m_ShutterAction_new(0.0f,1.0f,500,this);
		m_holdTimer=new c_TimerAction().m_TimerAction_new(1000,0,this,false);
		return this;
	}
	public final c_Shutter m_Shutter_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_openBlades(float t_ratio){
		m_ratio=bb_math.g_Clamp2(t_ratio,0.0f,1.0f);
		// The clamped ratio maps to 0..60 degrees, so 0.5 turns each blade 30 degrees.
		float t_angle=m_ratio*60.0f;
		for(int t_i=0;t_i<6;t_i=t_i+1){
			m_blades[t_i].p_setAngle(t_angle);
		}
	}
	public final void p_close(){
		p_removeAllActions();
		p_openBlades(0.0f);
	}
	int m_animationTime=0;
	int m_holdTime=0;
	public final void p_open(int t_animationTime,int t_holdTime,boolean t_playSound){
		// A call is ignored while either action is attached, so an opening, hold or closing in
		// progress is never restarted.
		if(!(p_hasAction(m_shutterAction)) && !(p_hasAction(m_holdTimer))){
			m_isClosing=false;
			m_animationTime=t_animationTime;
			m_holdTime=t_holdTime;
			m_shutterAction.p_init5(0.0f,1.0f,t_animationTime,this);
			p_addAction(m_shutterAction);
			if(t_playSound){
				bb_director.g_soundManager.p_playSound(2,-1,1.0f);
			}
		}
	}
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if(bb_std_lang.as(c_ShutterAction.class,t_action)!=null){
			if(m_isClosing){
				bb_std_lang.as(c_CameraScene.class,p_scene()).p_onShutterClosed();
			}else{
				// With a hold time of 0 no timer is added, so the shutter stays open and never
				// closes on its own.
				if(m_holdTime>0){
					m_holdTimer.p_delay(m_holdTime);
					m_holdTimer.p_reset();
					p_addAction(m_holdTimer);
				}
			}
		}else{
			// The other action completing here is the hold timer. It starts the closing half with
			// the same duration as the opening.
			m_isClosing=true;
			m_shutterAction.p_init5(1.0f,0.0f,m_animationTime,this);
			p_addAction(m_shutterAction);
		}
	}
}
