/*
 * Lets an object compare itself with another by an int result.
 */
package com.valritor.glimpse;

interface c_IComparable
{
	public int p_Compare4(Object t_other);
}
