/*
 * Abstract collection of c_IntObject, with add, array conversion and size.
 */
package com.valritor.glimpse;

abstract class c_ICollection7 extends Object
{
	public final c_ICollection7 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add5(c_IntObject t_o);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
