/*
 * Abstract collection of c_Button, with add, array conversion and size.
 */
package com.valritor.glimpse;

abstract class c_ICollection8 extends Object
{
	public final c_ICollection8 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add6(c_Button t_o);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
