/*
 * Abstract collection of c_LegacySimpleButton, with add, array conversion and size.
 */
package com.valritor.glimpse;

abstract class c_ICollection6 extends Object
{
	public final c_ICollection6 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add4(c_LegacySimpleButton t_o);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
