/*
 * A base scene node sized to the device screen, with empty lifecycle hooks for subclasses to
 * override. It holds a viewport child whose position offsets all drawing, and a list of input
 * receivers of which only the last gets input.
 */
package com.valritor.glimpse;

class c_Scene extends c_Node2d implements c_IUserInputReceiver{
	c_ArrayList2 m__inputReceivers=new c_ArrayList2().m_ArrayList_new();
	c_Viewport m_viewport=null;
	public void p_onCreate(){
	}
	public void p_onDestroy(){
	}
	public void p_onLayoutChanged(){
	}
	public boolean p_onPause(){
		return true;
	}
	public boolean p_onResume(){
		return true;
	}
	public boolean p_receiveInput(){
		// Input counts as consumed whenever the list is non-empty, even if its last entry is null.
		if(m__inputReceivers.p_Size()>0){
			c_IUserInputReceiver t_toNotify=m__inputReceivers.p_GetLast();
			if(t_toNotify!=null){
				t_toNotify.p_receiveInput();
			}
			return true;
		}
		return false;
	}
	public final void p_draw(){
		// Drawing is shifted by the negative viewport position and shifted back afterwards. A
		// viewport at (100, 0) draws content 100 pixels left, and later drawing is unaffected.
		bb_graphics.g_Translate(-m_viewport.p_x(),-m_viewport.p_y());
		super.p_draw();
		bb_graphics.g_Translate(m_viewport.p_x(),m_viewport.p_y());
	}
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setSize((float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()),false,true);
		p_setAnchorPoint(0.0f,0.0f);
		p_setPosition(0.0f,0.0f);
		p_setScene(this);
		m_viewport=new c_Viewport().m_Viewport_new();
		p_addChild2(m_viewport,999999);
		m_viewport.p_setPosition(0.0f,0.0f);
		return this;
	}
	float m_minViewportX=-999999.0f;
	float m_maxViewportX=999999.0f;
	float m_minViewportY=-999999.0f;
	float m_maxViewportY=999999.0f;
}
