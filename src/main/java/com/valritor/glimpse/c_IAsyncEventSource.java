/*
 * Single-method contract for objects that update their asynchronous events.
 */
package com.valritor.glimpse;

interface c_IAsyncEventSource
{
	public void p_UpdateAsyncEvents();
}
