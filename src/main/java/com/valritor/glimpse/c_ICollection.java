/*
 * Abstract collection base that exposes only array conversion and size.
 */
package com.valritor.glimpse;

abstract class c_ICollection extends Object
{
	public final c_ICollection m_ICollection_new()
	{
		return this;
	}
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
