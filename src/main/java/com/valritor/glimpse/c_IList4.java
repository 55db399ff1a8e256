/*
 * Abstract list of c_Node2d that adds indexed get, insert, removal, lookup, last-element access
 * and a bounds check. It also supplies the enumerator that the collection base uses for iteration.
 */
package com.valritor.glimpse;

abstract class c_IList4 extends c_ICollection4
{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public abstract c_Node2d p_Get2(int t_index);
	public abstract c_Node2d p_GetLast();
	public abstract int p_IndexOf(c_Node2d t_value);
	public abstract void p_Insert2(int t_index,c_Node2d t_value);
	public abstract c_Node2d p_RemoveAt(int t_index);
	public void p_RangeCheck(int t_index)
	{
		int t_size=p_Size();
		// With a size of 3, indices 0 to 2 pass, while -1 or 3 raise an assertion error.
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
	public final c_IList4 m_IList_new()
	{
		super.m_ICollection_new();
		return this;
	}
	/**
	 * This builds a c_ListEnumerator over this list, and c_ICollection4.p_ObjectEnumerator returns
	 * it.
	 */
	@Override public c_IEnumerator p_Enumerator()
	{
		return new c_ListEnumerator().m_ListEnumerator_new(this);
	}
}
