/*
 * Abstract list of c_IntObject that adds indexed access, removal by index, a modification counter
 * and a bounds check.
 */
package com.valritor.glimpse;

abstract class c_IList7 extends c_ICollection7
{
	int m_modCount=0;
	boolean m_rangeChecking=false;
	public abstract c_IntObject p_RemoveAt(int t_index);
	public abstract c_IntObject p_Get2(int t_index);
	public void p_RangeCheck(int t_index)
	{
		int t_size=p_Size();
		// With a size of 3, indices 0 to 2 pass, while -1 or 3 raise an assertion error.
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
	public final c_IList7 m_IList_new()
	{
		super.m_ICollection_new();
		return this;
	}
}
