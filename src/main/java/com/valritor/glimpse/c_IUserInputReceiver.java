/*
 * Input receivers implement p_receiveInput and answer with a boolean.
 */
package com.valritor.glimpse;

interface c_IUserInputReceiver
{
	public boolean p_receiveInput();
}
