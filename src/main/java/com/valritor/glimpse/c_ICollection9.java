/*
 * Abstract collection of c_Place, with add, array conversion and size.
 */
package com.valritor.glimpse;

abstract class c_ICollection9 extends Object
{
	public final c_ICollection9 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add7(c_Place t_o);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
