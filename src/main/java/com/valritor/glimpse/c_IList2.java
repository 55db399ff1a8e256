/*
 * Abstract list of c_IUserInputReceiver that adds indexed and last-element access plus a bounds
 * check.
 */
package com.valritor.glimpse;

abstract class c_IList2 extends c_ICollection2
{
	boolean m_rangeChecking=false;
	public final c_IList2 m_IList_new()
	{
		super.m_ICollection_new();
		return this;
	}
	public abstract c_IUserInputReceiver p_Get2(int t_i);
	public abstract c_IUserInputReceiver p_GetLast();
	public void p_RangeCheck(int t_index)
	{
		int t_size=p_Size();
		// With a size of 3, indices 0 to 2 pass, while -1 or 3 raise an assertion error.
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
