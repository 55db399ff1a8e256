/*
 * Holds one surface cut into equal frames, with a drawing handle and flags. p_Init cuts a single
 * row of frames across the surface width, while p_Init2 walks a grid inside a source rectangle and
 * wraps to new rows. Both refuse a second initialization and then call p_ApplyFlags. That call may
 * trim a border, centre the handle, and mark a lone untrimmed frame that covers the whole surface
 * with flag 65536.
 */
package com.valritor.glimpse;

class c_Image
{
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	c_Frame[] m_frames=new c_Frame[0];
	int m_flags=0;
	float m_tx=.0f;
	float m_ty=.0f;
	c_Image m_source=null;
	public final int p_SetHandle(float t_tx,float t_ty)
	{
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		// Clearing flag 1 drops the centre-handle flag, so a handle set here is not later
		// overwritten by p_ApplyFlags.
		m_flags=m_flags&-2;
		return 0;
	}
	public final int p_ApplyFlags(int t_iflags)
	{
		m_flags=t_iflags;
		// Flag 2 moves each frame right by one and removes two pixels from the width, which trims
		// one column on each side. For example, a width of 34 becomes 32.
		if((m_flags&2)!=0){
			c_Frame[] t_=m_frames;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_Frame t_f=t_[t_2];
				t_2=t_2+1;
				t_f.m_x+=1;
			}
			m_width-=2;
		}
		if((m_flags&4)!=0){
			c_Frame[] t_3=m_frames;
			int t_4=0;
			while(t_4<bb_std_lang.length(t_3)){
				c_Frame t_f2=t_3[t_4];
				t_4=t_4+1;
				t_f2.m_y+=1;
			}
			m_height-=2;
		}
		// The centre uses the trimmed size, so 32x32 gives (16,16). p_SetHandle then clears flag 1
		// again.
		if((m_flags&1)!=0){
			p_SetHandle(((float)(m_width))/2.0f,((float)(m_height))/2.0f);
		}
		if(bb_std_lang.length(m_frames)==1 && m_frames[0].m_x==0 && m_frames[0].m_y==0 && m_width==m_surface.Width() && m_height==m_surface.Height()){
			m_flags|=65536;
		}
		return 0;
	}
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags)
	{
		if(this.m_surface!=null){
			bb_std_lang.error("Image already initialized");
		}
		this.m_surface=t_surf;
		// This is integer division: a width of 100 over 3 frames gives 33 each, leaving one column
		// unused.
		this.m_width=m_surface.Width()/t_nframes;
		this.m_height=this.m_surface.Height();
		this.m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=new c_Frame().m_Frame_new(m_width*t_i,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	public final c_Image p_Init2(gxtkSurface t_surf,int t_nx,int t_ny,int t_iw,int t_ih,int t_nframes,int t_iflags,c_Image t_source,int t_srcx,int t_srcy,int t_srcw,int t_srch)
	{
		if(this.m_surface!=null){
			bb_std_lang.error("Image already initialized");
		}
		this.m_surface=t_surf;
		this.m_source=t_source;
		this.m_width=t_iw;
		this.m_height=t_ih;
		this.m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			// For example, with t_srcw=64 and a width of 32, frames land at x=0 and x=32, and the
			// third wraps to x=0 one row lower.
			if(t_nx+m_width>t_srcw){
				t_nx=0;
				t_ny+=m_height;
			}
			if(t_nx+m_width>t_srcw || t_ny+m_height>t_srch){
				bb_std_lang.error("Image frame outside surface");
			}
			m_frames[t_i]=new c_Frame().m_Frame_new(t_nx+t_srcx,t_ny+t_srcy);
			t_nx+=m_width;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	public final int p_Width()
	{
		return m_width;
	}
	public final int p_Height()
	{
		return m_height;
	}
	public final c_Image m_Image_new()
	{
		return this;
	}
	static int m_DefaultFlags;
}
