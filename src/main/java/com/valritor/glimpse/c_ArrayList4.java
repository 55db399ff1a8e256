/*
 * Node list that keeps its order under insert and remove and counts each insert, removal, clear
 * and sort in m_modCount. p_Add2 is p_Insert2 at the end, so every addition goes through the same
 * growth and shift path.
 */
package com.valritor.glimpse;

/**
 * Array-backed list of nodes. Every change bumps m_modCount, which c_ListEnumerator checks.
 */
class c_ArrayList4 extends c_IList4{
	c_Node2d[] m_elements=new c_Node2d[0];
	int m_size=0;
	public final c_ArrayList4 m_ArrayList_new(){
		super.m_IList_new();
		return this;
	}
	public final boolean p_Add2(c_Node2d t_o){
		p_Insert2(m_size,t_o);
		return true;
	}
	/**
	 * Stable insertion sort by t_comparator, or by the list's own comparator when that is null.
	 */
	public final void p_Sort(boolean t_ascending,c_IComparator t_comparator){
		if(t_comparator==null){
			t_comparator=m_comparator;
		}
		// Falls back first to the list's own comparator, then to a new c_DefaultComparator, so
		// t_comparator is never null in the loop.
		if(t_comparator==null){
			t_comparator=(new c_DefaultComparator()).m_DefaultComparator_new();
		}
		// Each element moves left past neighbours that compare greater, and an equal neighbour
		// stops it. For example, ascending [3,1,2] becomes [1,3,2] and then [1,2,3].
		for(int t_i=1;t_i<m_size;t_i=t_i+1){
			c_Node2d t_x=m_elements[t_i];
			int t_j=t_i;
			while(t_j>0){
				int t_c=t_comparator.p_Compare3(m_elements[t_j-1],t_x);
				if(!t_ascending){
					// Descending negates the result instead of flipping the loop, so equal nodes
					// still keep their relative order.
					t_c=-t_c;
				}
				if(t_c<=0){
					break;
				}
				m_elements[t_j]=m_elements[t_j-1];
				t_j=t_j-1;
			}
			m_elements[t_j]=t_x;
		}
		// The count rises even when nothing moved, as with a list of zero or one node.
		m_modCount+=1;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			m_elements[t_i]=null;
		}
		m_size=0;
		m_modCount+=1;
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_Node2d p_Get2(int t_index){
		p_RangeCheck(t_index);
		return m_elements[t_index];
	}
	public final c_Node2d p_GetLast(){
		return p_Get2(m_size-1);
	}
	/**
	 * Index of the first element identical to t_value, or -1.
	 */
	public final int p_IndexOf(c_Node2d t_value){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_value){
				return t_i;
			}
		}
		// -1 also results for an empty list or a null value that is absent.
		return -1;
	}
	/**
	 * Inserts before t_index; t_index equal to the size appends.
	 */
	public final void p_Insert2(int t_index,c_Node2d t_value){
		// Index m_size skips p_RangeCheck so that appends go through; every other index is
		// checked.
		if(t_index!=m_size){
			p_RangeCheck(t_index);
		}
		if(m_size==bb_std_lang.length(m_elements)){
			// The array grows before the shift, so slot m_size always exists when the loop writes
			// to it.
			m_elements=(c_Node2d[])bb_std_lang.resize(m_elements,m_size*2+10,c_Node2d.class);
		}
		// Copies from the end backwards so no element is overwritten before it has moved. For
		// example, inserting x at 1 in [a,b] moves b to slot 2 and gives [a,x,b].
		for(int t_i=m_size;t_i>t_index;t_i=t_i-1){
			m_elements[t_i]=m_elements[t_i-1];
		}
		m_elements[t_index]=t_value;
		m_size+=1;
		m_modCount+=1;
	}
	public final c_Node2d p_RemoveAt(int t_index){
		p_RangeCheck(t_index);
		c_Node2d t_o=m_elements[t_index];
		for(int t_i=t_index;t_i<m_size-1;t_i=t_i+1){
			m_elements[t_i]=m_elements[t_i+1];
		}
		m_size-=1;
		m_elements[m_size]=null;
		m_modCount+=1;
		return t_o;
	}
}
