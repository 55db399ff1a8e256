/*
 * Mutable box holding a single float, m_value, which starts at 0.
 */
package com.valritor.glimpse;

class c_FloatObject{
	float m_value=0.0f;
}
