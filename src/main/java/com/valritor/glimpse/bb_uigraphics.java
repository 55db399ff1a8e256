/*
 * Holds the bold bitmap font in a single static field.
 */
package com.valritor.glimpse;

class bb_uigraphics{
	static c_BitmapFont g_boldFont;
}
