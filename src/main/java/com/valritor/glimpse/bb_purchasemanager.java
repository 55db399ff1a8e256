/*
 * Holds the shared purchase manager in a single static field.
 */
package com.valritor.glimpse;

class bb_purchasemanager{
	static c_PurchaseManager g_purchaseManager;
}
