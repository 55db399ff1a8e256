/*
 * Doubly linked list of JSON data items built around a sentinel head node. Appending links the new
 * node between the head's predecessor and the head, which places it at the tail. Counting walks
 * the successors until it reaches the head again, so it costs one step per element.
 */
package com.valritor.glimpse;

class c_List{
    c_Node2 m__head=new c_HeadNode().m_HeadNode_new();
    public final c_Node2 p_AddLast(c_JSONDataItem t_data){
        return new c_Node2().m_Node_new(m__head,m__head.m__pred,t_data);
    }
    public final c_List m_List_new2(c_JSONDataItem[] t_arr){
        int t_i=0;
        while(t_i<bb_std_lang.length(t_arr)){
            c_JSONDataItem t_t=t_arr[t_i];
            t_i=t_i+1;
            p_AddLast(t_t);
        }
        return this;
    }
    public final c_List m_List_new(){
        return this;
    }
    public final int p_Count(){
        int t_n=0;
        c_Node2 t_node=m__head.m__succ;
        while(t_node!=m__head){
            t_node=t_node.m__succ;
            t_n+=1;
        }
        return t_n;
    }
    public final c_Enumerator p_ObjectEnumerator(){
        return new c_Enumerator().m_Enumerator_new(this);
    }
}
