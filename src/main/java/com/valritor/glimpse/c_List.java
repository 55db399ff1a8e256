package com.valritor.glimpse;

class c_List{
    c_Node2 m__head=new c_HeadNode().m_HeadNode_new();
    public final c_Node2 p_AddLast(c_JSONDataItem data){
        c_Node2 node=new c_Node2().m_Node_new(m__head,m__head.m__pred,data);
        return node;
    }
    public final c_List m_List_new2(c_JSONDataItem[] arr){
        int t_i=0;
        while(t_i<bb_std_lang.length(arr)){
            c_JSONDataItem t_t=arr[t_i];
            t_i=t_i+1;
            // Items are appended in array order.
            p_AddLast(t_t);
        }
        return this;
    }
    public final c_List m_List_new(){
        return this;
    }
    /**
     * Walks the ring until it returns to the head node, so the cost grows with the list length.
     */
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
