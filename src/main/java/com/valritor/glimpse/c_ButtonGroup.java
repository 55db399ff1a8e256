package com.valritor.glimpse;

//!	A container class for handling multiple button objects.
//!	Only one button is clicked per touch, even if the buttons overlap.
//!	Release time says which button is pressed.
class c_ButtonGroup
{
	c_IButtonCallback m__callbackHandler = null;
	c_ArrayList8 m__buttons = (new c_ArrayList8()).m_ArrayList_new();
	
	/**
	 * Index into m__buttons, or -1 for none. Because p_addButton swaps in place, a replaced button
	 * keeps its index.
	 */
	int m__selectedButton = -1;//index of selected button
	
	//!	Constructor.
	//!
	//!	@param handler - Reference to button callback handler
	public final c_ButtonGroup m_ButtonGroup_new(c_IButtonCallback handler){
		this.m__callbackHandler = handler;
		return this;
	}
	
	//!	Adds a button to the group, replacing an existing button if the ID's match.
	//!	@param id - Button ID.
	//!	@param button - New button object to add.
	public final void p_addButton( int id,c_Button button){
		// The ID is stamped before the search so the new button keeps the ID it replaces. A
		// replacement keeps the old button's list position.
		button.m__id = id;
		for(int i = 0;i < this.m__buttons.p_Size();i = i + 1){
			if(this.m__buttons.p_Get2(i).m__id==id){
				this.m__buttons.p_Set8(i,button);
				return;
			}
		}
		this.m__buttons.p_Add6(button);
	}
	
	//!	Gets the number of buttons in the group.
	//!	@return The number of buttons in the group.
	public final int p_size(){
		return this.m__buttons.p_Size();
	}
	
	//!	Returns a button based on ID.
	//!	If no button is found with a matching ID, null is returned.
	//!	@param id - Button ID.
	//!	@return c_Button - Reference to found button.
	public final c_Button p_getButton( int id){
		for(int i = 0;i < this.m__buttons.p_Size();i = i + 1){
			c_Button button = this.m__buttons.p_Get2(i);
			if(button.m__id==id){
				return button;
			}
		}
		return null;
	}
	
	//!	Performs receiving input for all buttons.
	//!	A touch that moves off the selected button while held
	//!	cancels the selection.
	//!	@return Returns true if a button press was detected on release.
	public final boolean p_receiveInput(){
		boolean result = false;
		// On the first touch frame every button under the finger is shown pressed. When buttons
		// overlap, only the last one in list order stays selected.
		if(bb_input.g_TouchHit(0)!=0){
			//using onPress: for all are pressed + update selected state
			for(int j = 0;j<this.m__buttons.p_Size();j = j + 1){
				c_Button button = this.m__buttons.p_Get2(j);
				if(button.p_isHit(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					button.p_setPressed(true);
					this.m__selectedButton = j;
				}else{
					button.p_setPressed(false);
					if(this.m__selectedButton==j){
						this.m__selectedButton = -1;
					}
				}
			}
		}else if(bb_input.g_TouchDown(0)!=0){
			for(int j2 = 0;j2<this.m__buttons.p_Size();j2 = j2 + 1){
				c_Button button2 = this.m__buttons.p_Get2(j2);
				if(!button2.p_isHit(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					button2.p_setPressed(false);
					if(this.m__selectedButton==j2){
						this.m__selectedButton = -1;
					}
				}
			}
		}else{
			//using onRelease: none is pressed + update selected state
			for(int j3 = 0;j3<this.m__buttons.p_Size();j3 = j3 + 1){
				this.m__buttons.p_Get2(j3).p_setPressed(false);
			}
			if(this.m__selectedButton>=0){
				//handle release on the selected button
				c_Button selectedButton = this.m__buttons.p_Get2(this.m__selectedButton);
				this.m__callbackHandler.p_onButtonClicked(this, selectedButton, selectedButton.m__id);
				result = true;
			};
			// Cleared after the callback so one press reports at most one click.
			this.m__selectedButton = -1;
		};
		return result;
	}
	
	public final c_ButtonGroup m_ButtonGroup_new2(){
		return this;
	}
}
