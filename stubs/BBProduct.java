// Stands in for Monkey's native billing product (brl.monkeystore BBProduct): only the fields the game reads.
package com.valritor.glimpse;

class BBProduct{
	String identifier="";
	int type;
	boolean valid;
	boolean owned;
	boolean interrupted;
}
