/*
 * Notified with the dialog node and the id of the pressed button.
 */
package com.valritor.glimpse;

interface c_IDialogCallback
{
	public void p_onDialogButtonPressed(c_Node2d t_dialog,int t_btnId);
}
