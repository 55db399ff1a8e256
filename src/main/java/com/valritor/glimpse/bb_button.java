/*
 * Holds the default button click sound id, which bbInit sets to -99.
 */
package com.valritor.glimpse;

class bb_button{
	static int g_BUTTON_CLICK_SOUND;
}
