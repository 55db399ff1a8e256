/*
 * Linear easing: returns start plus distance times the fraction elapsed/duration, so halfway
 * through it returns start plus half the distance.
 */
package com.valritor.glimpse;

class c_LinearTween implements c_Tweener{
    public final c_LinearTween m_LinearTween_new(){
        return this;
    }
    public final float p_Do(float elapsed,float start,float distance,float duration){
        return distance*elapsed/duration+start;
    }
}
