/*
 * Exposes the identifier field inherited from BBProduct.
 */
package com.valritor.glimpse;

class c_Product extends BBProduct{
	public final String p_Identifier(){
		return identifier;
	}
	public final c_Product m_Product_new(){
		return this;
	}
}
