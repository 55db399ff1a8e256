/*
 * Abstract collection of c_HttpRequest, with add, array conversion and size.
 */
package com.valritor.glimpse;

abstract class c_ICollection5 extends Object
{
	public final c_ICollection5 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add3(c_HttpRequest t_o);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
