/*
 * Turns a failed assertion into an unchecked RuntimeException carrying the message; it never
 * returns normally.
 */
package com.valritor.glimpse;

class bb_assert{
	public static int g_AssertError(String t_msg){
		throw new RuntimeException(t_msg);
	}
}
