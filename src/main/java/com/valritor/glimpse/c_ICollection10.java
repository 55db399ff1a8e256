/*
 * Abstract collection of c_StringObject, with add, array conversion and size.
 */
package com.valritor.glimpse;

abstract class c_ICollection10 extends Object
{
	public final c_ICollection10 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add8(c_StringObject t_o);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
