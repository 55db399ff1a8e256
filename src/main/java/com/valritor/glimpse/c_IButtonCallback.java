package com.valritor.glimpse;

interface c_IButtonCallback
{
	/**
	 * Receives the sending group, the clicked button and its id.
	 */
	public void p_onButtonClicked(c_ButtonGroup t_sender,c_Button t_btn,int t_id);
}
