/*
 * Abstract collection of c_Action offering add, membership test, removal, clearing, array
 * conversion and size. Subclasses decide what each boolean result means.
 */
package com.valritor.glimpse;

abstract class c_ICollection3 extends Object
{
	public final c_ICollection3 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add(c_Action t_o);
	public abstract boolean p_Contains4(c_Action t_o);
	public abstract boolean p_Remove(c_Action t_o);
	public abstract void p_Clear();
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
