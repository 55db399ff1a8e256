/*
 * Scene-graph node with position, size, anchor, angle and alpha, owning zOrder-sorted children and
 * a list of actions. update steps each live action, marks finished ones dead, sweeps out dead
 * ones, activates actions queued during that pass, then recurses into the children; draw pushes a
 * transform and recurses the same way. Setters that change what is drawn set the shared
 * bb_director.g_invalidated flag while the node is visible. toLocal and toScene build a matrix
 * from the ancestor chain, which they collect into a reused list, and return one shared c_Point
 * that each call overwrites.
 */
package com.valritor.glimpse;

class c_Node2d extends Object{
	/**
	 * True only while update walks m__actions. During that time, adding or removing an action is
	 * deferred so the list does not change under the loop.
	 */
	boolean m__isUpdating=false;
	c_ArrayList3 m__actions=null;
	/**
	 * Holds actions added during an update; they move into m__actions at the end of that update.
	 */
	c_ArrayList3 m__newActions=null;
	c_ArrayList4 m_children=null;
	boolean m__visible=true;
	float m__alpha=1.0f;
	float m__x=.0f;
	float m__y=.0f;
	float m__angle=.0f;
	float m__width=.0f;
	float m__anchorX=.5f;
	float m__height=.0f;
	float m__anchorY=.5f;
	c_Scene m__scene=null;
	c_Node2d m__parent=null;
	boolean m__skipSorting=false;
	int m__zOrder=0;
	/**
	 * Scratch list filled by getAncestors and emptied again by toLocal and toScene; it is reused
	 * across calls.
	 */
	c_ArrayList4 m__ancestors=(new c_ArrayList4()).m_ArrayList_new();
	c_Matrix m__matrix=(new c_Matrix()).m_Matrix_new();
	/**
	 * This same object is returned by toLocal and toScene, so a caller must read it before making
	 * the next such call.
	 */
	c_Point m__point=(new c_Point()).m_Point_new();
	c_Point m_speed=(new c_Point()).m_Point_new();
	public final void p_update(int t_dt){
		m__isUpdating=true;
		for(int t_i=0;t_i<m__actions.p_Size();t_i=t_i+1){
			c_Action t_action=m__actions.p_Get2(t_i);
			if(!t_action.m_isDead){
				t_action.p_doStep(this,t_dt);
				if(t_action.p_isDone(this,t_dt)){
					t_action.m_isDead=true;
				}
			}
		}
		m__isUpdating=false;
		// After a removal the index steps back one place, so the action that shifts into the freed
		// slot is not skipped.
		for(int t_i2=0;t_i2<m__actions.p_Size();t_i2=t_i2+1){
			c_Action t_action2=m__actions.p_Get2(t_i2);
			if(t_action2.m_isDead){
				m__actions.p_Remove(t_action2);
				t_i2-=1;
			}
		}
		// Actions queued by addAction during the first loop join the list only after the dead ones
		// are gone, and get onActivated at that point.
		for(int t_i3=0;t_i3<m__newActions.p_Size();t_i3=t_i3+1){
			c_Action t_action3=m__newActions.p_Get2(t_i3);
			t_action3.m_isDead=false;
			m__actions.p_Add(t_action3);
			t_action3.p_onActivated(this);
		}
		m__newActions.p_Clear();
		for(int t_i4=0;t_i4<m_children.p_Size();t_i4=t_i4+1){
			m_children.p_Get2(t_i4).p_update(t_dt);
		}
	}
	public final float p_alpha(){
		return m__alpha;
	}
	public final float p_x(){
		return m__x;
	}
	public void p_x2(float t_value){
		m__x=t_value;
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final float p_y(){
		return m__y;
	}
	public void p_y2(float t_value){
		m__y=t_value;
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final float p_angle(){
		return m__angle;
	}
	public final float p_width(){
		return m__width;
	}
	public final float p_anchorX(){
		return m__anchorX;
	}
	public final float p_height(){
		return m__height;
	}
	public final float p_anchorY(){
		return m__anchorY;
	}
	/**
	 * Children draw in list order, and sorting keeps that order at ascending zOrder, so a higher
	 * zOrder is painted later.
	 */
	public void p_draw(){
		if(m__visible){
			bb_graphics.g_PushMatrix();
			float t_alpha=bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(p_alpha());
			bb_graphics.g_Translate(p_x(),p_y());
			bb_graphics.g_Rotate(p_angle());
			// Moves the origin so the anchor lands on (x, y). With the default 0.5 anchors, a
			// 100x50 node starts at (-50, -25) from its position.
			bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				m_children.p_Get2(t_i).p_draw();
			}
			// Restores the caller's alpha before popping, so siblings drawn next do not inherit
			// this node's alpha.
			bb_graphics.g_SetAlpha(t_alpha);
			bb_graphics.g_PopMatrix();
		}
	}
	public final c_Node2d m_Node2d_new(){
		this.m_children=(new c_ArrayList4()).m_ArrayList_new();
		this.m_children.p_Comparator2((new c_NodeComparator()).m_NodeComparator_new());
		this.m__actions=(new c_ArrayList3()).m_ArrayList_new();
		this.m__newActions=(new c_ArrayList3()).m_ArrayList_new();
		return this;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * Each scale factor is new size over old size, or 1 when the old size is 0, and children
	 * change only if a factor differs from 1. For example, width 100 to 150 gives scaleX 1.5, so a
	 * child at x 20 moves to 30 when t_scalePosition is set. With t_scaleBoundingBox the child is
	 * resized too, recursing with the same position flag.
	 */
	public void p_setSize(float t_w,float t_h,boolean t_scaleBoundingBox,boolean t_scalePosition){
		float t_scaleX=1.0f;
		if(m__width>.0f){
			t_scaleX=t_w/m__width;
		}
		float t_scaleY=1.0f;
		if(m__height>.0f){
			t_scaleY=t_h/m__height;
		}
		m__width=t_w;
		m__height=t_h;
		if(t_scaleX!=1.0f || t_scaleY!=1.0f){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				c_Node2d t_child=m_children.p_Get2(t_i);
				if(t_scalePosition){
					t_child.p_setPosition(t_child.p_x()*t_scaleX,t_child.p_y()*t_scaleY);
				}
				if(t_scaleBoundingBox){
					t_child.p_setSize(t_child.p_width()*t_scaleX,t_child.p_height()*t_scaleY,true,t_scalePosition);
				}
			}
		}
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public void p_setAnchorPoint(float t_ax,float t_ay){
		m__anchorX=t_ax;
		m__anchorY=t_ay;
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public void p_setScene(c_Scene t_scene){
		m__scene=t_scene;
		c_IEnumerator t_=m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node2d t_child=t_.p_NextObject();
			t_child.p_setScene(t_scene);
		}
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public void p_setColor(int t_r,int t_g,int t_b){
	}
	public void p_setColor2(int[] t_col){
	}
	public final void p_parent(c_Node2d t_value){
		this.m__parent=t_value;
	}
	public final c_Node2d p_parent2(){
		return this.m__parent;
	}
	/**
	 * A child that is not less than its left neighbour and not greater than its right stays put.
	 * Otherwise it is removed and reinserted before the first child with a greater zOrder, which
	 * puts it after any equals. For example, zOrders [0,1,3,2] with the child at index 3: 3 > 2,
	 * so it is removed, and reinserting at index 2 gives [0,1,2,3].
	 */
	public final void p_sortChildren(c_Node2d t_child,int t_index){
		boolean t_ok=true;
		if(t_index>0){
			c_Node2d t_a=m_children.p_Get2(t_index-1);
			if(m_children.p_Comparator().p_Compare3(t_a,t_child)>0){
				t_ok=false;
			}
		}
		if(t_ok && t_index<m_children.p_Size()-1){
			c_Node2d t_b=m_children.p_Get2(t_index+1);
			if(m_children.p_Comparator().p_Compare3(t_b,t_child)<0){
				t_ok=false;
			}
		}
		if(t_ok){
			return;
		}
		m_children.p_RemoveAt(t_index);
		int t_insert=m_children.p_Size();
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_Node2d t_other=m_children.p_Get2(t_i);
			if(m_children.p_Comparator().p_Compare3(t_other,t_child)>0){
				t_insert=t_i;
				break;
			}
		}
		m_children.p_Insert2(t_insert,t_child);
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_sortChildren2(c_Node2d t_child){
		int t_index=m_children.p_IndexOf(t_child);
		if(t_index>=0){
			p_sortChildren(t_child,t_index);
		}
	}
	/**
	 * Sets the scene and parent before appending, then moves the new last child into its zOrder
	 * place unless m__skipSorting is set.
	 */
	public final void p_addChild(c_Node2d t_child){
		if(t_child==null){
			return;
		}
		t_child.p_setScene(m__scene);
		t_child.p_parent(this);
		m_children.p_Add2(t_child);
		if(!m__skipSorting){
			p_sortChildren(t_child,m_children.p_Size()-1);
		}
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * An unchanged value returns early. Otherwise the parent re-sorts this node, unless sorting is
	 * skipped.
	 */
	public final void p_setZOrder(int t_value){
		if(m__zOrder==t_value){
			return;
		}
		this.m__zOrder=t_value;
		if(p_parent2()!=null && !m__skipSorting){
			p_parent2().p_sortChildren2(this);
		}
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_addChild2(c_Node2d t_child,int t_zOrder){
		if(t_child==null){
			return;
		}
		// The zOrder is set before this node becomes the parent, so the sort inside addChild is
		// what places the child here.
		t_child.p_setZOrder(t_zOrder);
		this.p_addChild(t_child);
	}
	public final c_Scene p_scene(){
		return this.m__scene;
	}
	public final void p_resizeBy(float t_sx,float t_sy,boolean t_scaleChildBox,boolean t_scaleChildPos){
		p_setSize(m__width*t_sx,m__height*t_sy,t_scaleChildBox,t_scaleChildPos);
	}
	public final void p_resizeBy2(float t_scale,boolean t_scaleChildBox,boolean t_scaleChildPos){
		p_resizeBy(t_scale,t_scale,t_scaleChildBox,t_scaleChildPos);
	}
	public final boolean p_visible(){
		return m__visible;
	}
	/**
	 * Unlike the other setters, this one invalidates on any change of visibility, including a
	 * change to hidden.
	 */
	public final void p_visible2(boolean t_value){
		if(m__visible!=t_value){
			bb_director.g_invalidated=true;
		}
		m__visible=t_value;
	}
	/**
	 * Edges come from the anchor. With y 100, height 40 and anchorY 0.5, top is 80 and bottom is
	 * 120.
	 */
	public final float p_bottom(){
		return m__y+m__height*(1.0f-m__anchorY);
	}
	/**
	 * During update, actions are only marked dead so the running loop keeps valid indices, and the
	 * sweep in update removes them later.
	 */
	public final void p_removeAllActions(){
		if(m__isUpdating){
			for(int t_i=0;t_i<m__actions.p_Size();t_i=t_i+1){
				m__actions.p_Get2(t_i).m_isDead=true;
			}
		}else{
			m__actions.p_Clear();
		}
		m__newActions.p_Clear();
	}
	public final void p_setAlpha(float t_value,boolean t_cascade){
		this.m__alpha=t_value;
		if(t_cascade){
			c_IEnumerator t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node2d t_child=t_.p_NextObject();
				t_child.p_setAlpha(t_value,t_cascade);
			}
		}
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * During update the action is queued unless it is already queued or is present and alive, so a
	 * dead action still in the list can be queued again. Outside update it is added and activated
	 * at once.
	 */
	public final void p_addAction(c_Action t_action){
		if(m__isUpdating){
			if(m__newActions.p_Contains4(t_action) || m__actions.p_Contains4(t_action) && !t_action.m_isDead){
				return;
			}
			m__newActions.p_Add(t_action);
			t_action.m_isDead=false;
		}else{
			if(m__actions.p_Contains4(t_action)){
				return;
			}
			m__actions.p_Add(t_action);
			t_action.m_isDead=false;
			t_action.p_onActivated(this);
		}
	}
	/**
	 * Appends this node (if asked), then each parent up to the root, so the root ends up last. The
	 * list is not cleared here; the callers clear it.
	 */
	public final void p_getAncestors(boolean t_includeSelf){
		if(t_includeSelf){
			m__ancestors.p_Add2(this);
		}
		c_Node2d t_parent=p_parent2();
		while(t_parent!=null){
			m__ancestors.p_Add2(t_parent);
			t_parent=t_parent.p_parent2();
		}
	}
	/**
	 * Goes from this node up to the root, undoing each node's anchor offset, rotation, scale and
	 * position in the reverse of the order toScene applies them.
	 */
	public final c_Point p_toLocal(float t_sceneX,float t_sceneY){
		p_getAncestors(true);
		m__matrix.p_setIdentity();
		for(int t_i=0;t_i<=m__ancestors.p_Size()-1;t_i=t_i+1){
			c_Node2d t_t=m__ancestors.p_Get2(t_i);
			m__matrix.p_translate(t_t.p_width()*t_t.p_anchorX(),t_t.p_height()*t_t.p_anchorY());
			m__matrix.p_rotate(-t_t.p_angle());
			m__matrix.p_scale(1.0f/t_t.p_scaleX(),1.0f/t_t.p_scaleY());
			m__matrix.p_translate(-t_t.p_x(),-t_t.p_y());
		}
		m__ancestors.p_Clear();
		m__point.m_x=m__matrix.p_transformX(t_sceneX,t_sceneY);
		m__point.m_y=m__matrix.p_transformY(t_sceneX,t_sceneY);
		return m__point;
	}
	/**
	 * True when the local point lies within 0..width and 0..height, edges included; containsPoint2
	 * widens that box by t_vx and t_vy on each side.
	 */
	public final boolean p_containsPoint(float t_x,float t_y){
		m__point=p_toLocal(t_x,t_y);
		return m__point.m_x>=.0f && m__point.m_x<=p_width() && m__point.m_y>=.0f && m__point.m_y<=p_height();
	}
	public final boolean p_containsPoint2(float t_x,float t_y,float t_vx,float t_vy){
		m__point=p_toLocal(t_x,t_y);
		return m__point.m_x>=.0f-t_vx && m__point.m_x<=p_width()+t_vx && m__point.m_y>=.0f-t_vy && m__point.m_y<=p_height()+t_vy;
	}
	public final int p_zOrder(){
		return m__zOrder;
	}
	/**
	 * Goes from the root down to this node, applying position, scale, rotation and then the anchor
	 * offset, which matches the steps draw uses.
	 */
	public final c_Point p_toScene(float t_localX,float t_localY){
		p_getAncestors(true);
		m__matrix.p_setIdentity();
		for(int t_i=m__ancestors.p_Size()-1;t_i>=0;t_i=t_i+-1){
			c_Node2d t_t=m__ancestors.p_Get2(t_i);
			m__matrix.p_translate(t_t.p_x(),t_t.p_y());
			m__matrix.p_scale(t_t.p_scaleX(),t_t.p_scaleY());
			m__matrix.p_rotate(t_t.p_angle());
			m__matrix.p_translate(-t_t.p_width()*t_t.p_anchorX(),-t_t.p_height()*t_t.p_anchorY());
		}
		m__ancestors.p_Clear();
		m__point.m_x=m__matrix.p_transformX(t_localX,t_localY);
		m__point.m_y=m__matrix.p_transformY(t_localX,t_localY);
		return m__point;
	}
	public final float p_top(){
		return m__y-m__height*m__anchorY;
	}
	public final float p_right(){
		return m__x+m__width*(1.0f-m__anchorX);
	}
	public final float p_left(){
		return m__x-m__width*m__anchorX;
	}
	public final boolean p_hasAction(c_Action t_action){
		return m__newActions.p_Contains4(t_action) || m__actions.p_Contains4(t_action);
	}
	/**
	 * A queued copy is always dropped. An active action is only marked dead during update and is
	 * swept out later.
	 */
	public final void p_removeAction(c_Action t_action){
		m__newActions.p_Remove(t_action);
		if(m__isUpdating){
			t_action.m_isDead=true;
		}else{
			m__actions.p_Remove(t_action);
		}
	}
	public final void p_setAngle(float t_value){
		this.m__angle=bb_utilities.g_normalizeAngle(t_value);
		if(m__visible){
			bb_director.g_invalidated=true;
		}
	}
	public final float p_centerY(){
		return p_top()+m__height*0.5f;
	}
	/**
	 * Fixed at 1 and final, so the scale steps in toLocal and toScene change nothing.
	 */
	public final float p_scaleX(){
		return 1.0f;
	}
	public final float p_scaleY(){
		return 1.0f;
	}
}
