/*
 * Single-method contract that maps time, start, change and duration to a float.
 */
package com.valritor.glimpse;

interface c_Tweener {
	public float p_Do(float t_time,float t_start,float t_change,float t_duration);
}
