/*
 * Growable array stack of async event sources, compared by reference identity. It supports
 * resizing to a length, searching, pushing and removing all occurrences of a value in place. Slots
 * past the length are set to m_NIL when the stack shrinks, so they stop referring to removed
 * objects.
 */
package com.valritor.glimpse;

class c_Stack2{
	c_IAsyncEventSource[] m_data=new c_IAsyncEventSource[0];
	int m_length=0;
	public final c_Stack2 m_Stack_new2(c_IAsyncEventSource[] t_data){
		this.m_data=(c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final boolean p_Equals(c_IAsyncEventSource t_x,c_IAsyncEventSource t_y){
		return t_x==t_y;
	}
	public final void p_Length(int t_newlength){
		if(t_newlength<this.m_length){
			for(int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1){
				// When shrinking, cut-off slots are set to m_NIL; the static field is never
				// assigned here, so it is null by Java default.
				this.m_data[t_i]=m_NIL;
			}
		}else if(t_newlength>bb_std_lang.length(this.m_data)){
			// Growing past capacity takes the larger of length×2+10 and the requested length;
			// growing within capacity only moves the length.
			this.m_data=(c_IAsyncEventSource[])bb_std_lang.resize(this.m_data,bb_math.g_Max(this.m_length*2+10,t_newlength),c_IAsyncEventSource.class);
		}
		this.m_length=t_newlength;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final c_IAsyncEventSource p_Get2(int t_index){
		return this.m_data[t_index];
	}
	public final boolean p_Contains3(c_IAsyncEventSource t_value){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			if(p_Equals(this.m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	public final void p_Push4(c_IAsyncEventSource t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,m_length*2+10,c_IAsyncEventSource.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push5(c_IAsyncEventSource[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push4(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push6(c_IAsyncEventSource[] t_values,int t_offset){
		p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_RemoveEach(c_IAsyncEventSource t_value){
		int t_i=0;
		// The original length, kept so that tail slots freed by the removal can be set to m_NIL
		// afterwards.
		int t_j=m_length;
		while(t_i<m_length){
			if(!p_Equals(m_data[t_i],t_value)){
				t_i=t_i+1;
				continue;
			}
			// skip the run of matches, then shift the remaining tail down over it
			int t_b=t_i;
			int t_e=t_i+1;
			while(t_e<m_length && p_Equals(m_data[t_e],t_value)){
				t_e=t_e+1;
			}
			while(t_e<m_length){
				m_data[t_b]=m_data[t_e];
				t_b=t_b+1;
				t_e=t_e+1;
			}
			// After the shift t_e equals the old length and t_b the new end, so the difference is
			// the run just removed. Example: [A,X,X,B,X] without X becomes [A,B,X] with length 3,
			// then [A,B] on the next match.
			m_length-=t_e-t_b;
			t_i=t_i+1;
		}
		t_i=m_length;
		while(t_i<t_j){
			m_data[t_i]=m_NIL;
			t_i=t_i+1;
		}
	}
	static c_IAsyncEventSource m_NIL;
	public final c_Stack2 m_Stack_new(){
		return this;
	}
}
