/*
 * Abstract comparator whose p_Compare3 orders two arbitrary objects by an int.
 */
package com.valritor.glimpse;

abstract class c_IComparator extends Object
{
	public final c_IComparator m_IComparator_new()
	{
		return this;
	}
	public abstract int p_Compare3(Object t_lhs,Object t_rhs);
}
