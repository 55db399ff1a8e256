/*
 * Abstract collection of c_Node2d that stores an optional comparator and hands iteration to
 * p_Enumerator. Add, sort, clear, array conversion and size are left to subclasses.
 */
package com.valritor.glimpse;

abstract class c_ICollection4 extends Object
{
	/**
	 * Starts null. c_Node2d sets it, and c_ArrayList4.p_Sort falls back to it when given null.
	 */
	c_IComparator m_comparator=null;
	public final c_IComparator p_Comparator()
	{
		return m_comparator;
	}
	public final void p_Comparator2(c_IComparator t_value)
	{
		m_comparator=t_value;
	}
	/**
	 * This forwards to the abstract p_Enumerator, so the subclass alone decides the iteration
	 * order.
	 */
	public final c_IEnumerator p_ObjectEnumerator()
	{
		return p_Enumerator();
	}
	public final c_ICollection4 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add2(c_Node2d t_o);
	public abstract void p_Sort(boolean t_ascending,c_IComparator t_comparator);
	public abstract void p_Clear();
	public abstract Object[] p_ToArray();
	public abstract c_IEnumerator p_Enumerator();
	public abstract int p_Size();
}
