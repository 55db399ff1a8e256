/*
 * Binary tree node keyed by String and holding a c_JSONDataItem, with parent links so a traversal
 * can walk the tree without a stack. Count2 returns the size of a subtree by passing a running
 * total through its recursive calls, and NextNode returns the in-order successor, or null after
 * the last node.
 */
package com.valritor.glimpse;

class c_Node extends Object{
	String m_key="";
	c_Node m_right=null;
	c_Node m_left=null;
	c_JSONDataItem m_value=null;
	int m_color=0;
	c_Node m_parent=null;
	public final c_Node m_Node_new(String t_key,c_JSONDataItem t_value,int t_color,c_Node t_parent){
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node m_Node_new2(){
		return this;
	}
	/**
	 * Adds this subtree's node count to t_n. For example, a leaf called with 0 returns 1, and a
	 * node with two leaf children returns 3.
	 */
	public final int p_Count2(int t_n){
		if((m_left)!=null){
			t_n=this.m_left.p_Count2(t_n);
		}
		if((m_right)!=null){
			t_n=this.m_right.p_Count2(t_n);
		}
		return t_n+1;
	}
	/**
	 * If there is a right subtree, the successor is its leftmost node. Otherwise the walk climbs
	 * while the current node is a right child, and the first ancestor reached from its left side
	 * is the successor.
	 */
	public final c_Node p_NextNode(){
		c_Node t_node=null;
		if((m_right)!=null){
			t_node=this.m_right;
			while((t_node.m_left)!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node t_parent=this.m_parent;
		while((t_parent)!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final String p_Key(){
		return m_key;
	}
	public final c_JSONDataItem p_Value(){
		return m_value;
	}
}
