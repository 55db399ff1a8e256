package com.valritor.glimpse;

/**
 * Base of the timed node actions. c_Node2d.p_update calls p_doStep then p_isDone on every live
 * action each update; p_onActivated runs when the action is added to a node.
 */
abstract class c_Action extends Object{
	boolean m_isDead=false;
	// An action to add to a node once this one finishes; the game chains none.
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public final c_Action m_Action_new(){
		return this;
	}
	public abstract void p_onActivated(c_Node2d t_node);
	public abstract void p_doStep(c_Node2d t_node,int t_dt);
	public abstract boolean p_isDone(c_Node2d t_node,int t_dt);
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
}
