/*
 * Abstract collection of c_JSONObject, with add, array conversion and size.
 */
package com.valritor.glimpse;

abstract class c_ICollection11 extends Object
{
	public final c_ICollection11 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add9(c_JSONObject t_o);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
