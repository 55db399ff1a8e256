/*
 * Keeps a red-black binary search tree from String keys to String values, ordered by the
 * subclass's p_Compare, linked through c_Node6 parent and child pointers. p_Set6 searches from the
 * root, overwrites on an equal key, or adds a red leaf and runs p_InsertFixup5, which uses
 * p_RotateLeft5 and p_RotateRight5. p_Get returns "" for missing keys, and p_Clear drops every
 * entry at once by forgetting the root.
 */
package com.valritor.glimpse;

/**
 * Red-black tree from String to String, built like c_Map.
 */
abstract class c_Map5 extends Object{
	c_Node6 m_root=null;
	public c_Map5(){
	}
	/**
	 * The right child takes t_node's place and t_node becomes its left child; the child's left
	 * subtree moves across as t_node's right subtree, keeping key order. A right child is
	 * required, and the root changes when t_node had no parent.
	 */
	public final int p_RotateLeft5(c_Node6 t_node){
		c_Node6 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	/**
	 * Mirror of p_RotateLeft5; a left child is required.
	 */
	public final int p_RotateRight5(c_Node6 t_node){
		c_Node6 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_InsertFixup5(c_Node6 t_node){
		// Repeats while a red node has a red parent and a grandparent. A red uncle is handled by
		// recolouring and moving up two levels. A black or null uncle is handled by rotating an
		// inner node outward, then rotating at the grandparent after recolouring, which ends the
		// loop.
		while(((t_node.m_parent)!=null) && t_node.m_parent.m_color==-1 && ((t_node.m_parent.m_parent)!=null)){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node6 t_uncle=t_node.m_parent.m_parent.m_right;
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft5(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight5(t_node.m_parent.m_parent);
				}
			}else{
				c_Node6 t_uncle2=t_node.m_parent.m_parent.m_left;
				if(((t_uncle2)!=null) && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight5(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft5(t_node.m_parent.m_parent);
				}
			}
		}
		// The root always ends black, even when recolouring made it red.
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Adds or replaces the value for t_key. True means a new node was added.
	 */
	public final boolean p_Set6(String t_key,String t_value){
		c_Node6 t_node=m_root;
		c_Node6 t_parent=null;
		int t_cmp=0;
		while((t_node)!=null){
			t_parent=t_node;
			// The last comparison survives the loop, so t_cmp decides which child of t_parent the
			// new node becomes.
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		// Red new nodes keep every path's black count unchanged, so only a red-red pair needs
		// fixing.
		t_node=new c_Node6().m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup5(t_node);
		}else{
			// In an empty map the node becomes a red root with no fix-up; a later insert below it
			// makes it black.
			m_root=t_node;
		}
		return true;
	}
	public final c_Node6 p_FindNode(String t_key){
		c_Node6 t_node=m_root;
		while((t_node)!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		// Only reached when no key matched, so this is null and p_Get falls back to "".
		return t_node;
	}
	/**
	 * "" when the key is missing.
	 */
	public final String p_Get(String t_key){
		c_Node6 t_node=p_FindNode(t_key);
		if((t_node)!=null){
			return t_node.m_value;
		}
		return "";
	}
	public final void p_Clear(){
		m_root=null;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map5 m_Map_new(){
		return this;
	}
}
