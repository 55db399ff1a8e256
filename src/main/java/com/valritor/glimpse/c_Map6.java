/*
 * Keeps String keys mapped to product values in a red-black binary search tree whose ordering
 * comes from the comparison a subclass supplies. Setting a key walks down from the root and either
 * overwrites the matching node or links a new node coloured -1 (red) under the last node visited.
 * The fixup loop then restores balance by recolouring and calling the two rotations. Lookups walk
 * the same path without changing the tree, and colour 1 is black.
 */
package com.valritor.glimpse;

abstract class c_Map6 extends Object{
	c_Node7 m_root=null;
	public c_Map6(){
	}
	/**
	 * Lifts the right child into this node's place and makes the node its left child. The child's
	 * old left subtree becomes the node's right subtree, so in-order key order is kept. The right
	 * child must not be null, and if the node was the root the root field moves to the child.
	 */
	public final int p_RotateLeft6(c_Node7 t_node){
		c_Node7 t_child=t_node.m_right;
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
	 * Mirror of the left rotation: the left child rises, so it must not be null.
	 */
	public final int p_RotateRight6(c_Node7 t_node){
		c_Node7 t_child=t_node.m_left;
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
	public final int p_InsertFixup6(c_Node7 t_node){
		// Runs only while the parent is red and a grandparent exists, so it repairs two reds in a
		// row and stops at a black parent or near the top.
		while(((t_node.m_parent)!=null) && t_node.m_parent.m_color==-1 && ((t_node.m_parent.m_parent)!=null)){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node7 t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: recolor, then continue from the grandparent.
				if(((t_uncle)!=null) && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					// Inner-child case: rotating at the parent first puts the node on the outside,
					// so the single rotation at the grandparent below finishes the repair.
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft6(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight6(t_node.m_parent.m_parent);
				}
			}else{
				c_Node7 t_uncle2=t_node.m_parent.m_parent.m_left;
				if(((t_uncle2)!=null) && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight6(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft6(t_node.m_parent.m_parent);
				}
			}
		}
		// Forcing the root black last covers a red-uncle recolour that turned the root red.
		m_root.m_color=1;
		return 0;
	}
	public final boolean p_Set7(String t_key,c_Product t_value){
		c_Node7 t_node=m_root;
		c_Node7 t_parent=null;
		int t_cmp=0;
		// t_cmp keeps the last comparison, so the code below knows which side of t_parent the new
		// node goes on.
		while((t_node)!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					// An equal key replaces the value in place and returns false, so true means a
					// new entry was added.
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		t_node=new c_Node7().m_Node_new(t_key,t_value,-1,t_parent);
		if((t_parent)!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup6(t_node);
		}else{
			// The first node of an empty tree becomes the root without fixup and stays red until
			// the next insert's fixup blackens the root.
			m_root=t_node;
		}
		return true;
	}
	public final c_Node7 p_FindNode(String t_key){
		c_Node7 t_node=m_root;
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
		// Reaching here means the walk fell off the tree, so the result is null.
		return t_node;
	}
	public final c_Product p_Get(String t_key){
		c_Node7 t_node=p_FindNode(t_key);
		if((t_node)!=null){
			return t_node.m_value;
		}
		return null;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map6 m_Map_new(){
		return this;
	}
}
