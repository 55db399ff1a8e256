/*
 * Walks an indexed list by position. Each call to HasNext or NextObject compares the list's
 * modification count with the one recorded at construction, and raises an assertion error if they
 * differ.
 */
package com.valritor.glimpse;

class c_ListEnumerator extends c_IEnumerator{
    c_IList4 m_lst=null;
    int m_expectedModCount=0;
    int m_index=0;
    int m_lastIndex=0;
    public final c_ListEnumerator m_ListEnumerator_new(c_IList4 t_lst){
        super.m_IEnumerator_new();
        m_lst=t_lst;
        m_expectedModCount=t_lst.m_modCount;
        return this;
    }
    public final c_ListEnumerator m_ListEnumerator_new2(){
        super.m_IEnumerator_new();
        return this;
    }
    public final void p_CheckConcurrency(){
        if(m_lst.m_modCount!=m_expectedModCount){
            bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
        }
    }
    public boolean p_HasNext(){
        p_CheckConcurrency();
        return m_index<m_lst.p_Size();
    }
    public c_Node2d p_NextObject(){
        p_CheckConcurrency();
        // Keeps the position of the item about to be returned before advancing past it.
        m_lastIndex=m_index;
        m_index+=1;
        return m_lst.p_Get2(m_index-1);
    }
}
