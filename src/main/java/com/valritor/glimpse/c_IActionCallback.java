/*
 * Callback invoked with a completed c_Action and a c_Node2d.
 */
package com.valritor.glimpse;

interface c_IActionCallback
{
	public void p_onActionComplete(c_Action t_a,c_Node2d t_n);
}
