/*
 * A scene node that draws one image frame, optionally tinted and mirrored, then draws its
 * children. The node size is kept as a scale relative to the image's pixel size, and the image
 * handle follows the node's anchor, so position, rotation and mirroring all happen about the
 * anchor point.
 */
package com.valritor.glimpse;

class c_Sprite extends c_Node2d{
	c_Image m__image=null;
	float m__imgScaleX=1.0f;
	float m__imgScaleY=1.0f;
	int m__firstFrame=0;
	float m__frameDelay=0.0f;
	boolean m__isLooping=true;
	boolean m__mustRestoreOriginal=false;
	boolean m__hasCustomColor=false;
	int[] m__color=new int[3];
	boolean m_mirrorX=false;
	boolean m_mirrorY=false;
	int m__frameIndex=0;
	public final void p_setSize(float t_w,float t_h,boolean t_scaleBoundingBox,boolean t_scalePosition){
		super.p_setSize(t_w,t_h,t_scaleBoundingBox,t_scalePosition);
		if(m__image!=null){
			// The scale is relative to the image's pixel size: a 100-pixel-wide image set to width
			// 200 gives 2.
			m__imgScaleX=t_w/(float)m__image.p_Width();
			m__imgScaleY=t_h/(float)m__image.p_Height();
		}
	}
	public final void p_setImage(c_Image t_image,boolean t_scaleBoundingBox,boolean t_scalePosition){
		m__image=t_image;
		// Resets the node to the image's natural size, which makes both image scales 1.
		p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),t_scaleBoundingBox,t_scalePosition);
	}
	public final c_Sprite m_Sprite_new(c_Image t_img){
		super.m_Node2d_new();
		p_setImage(t_img,true,true);
		return this;
	}
	public final void p_setFPS(float t_fps){
		// Frame delay in milliseconds, e.g. 20 fps gives 50.
		m__frameDelay=1000.0f/t_fps;
	}
	public final c_Sprite m_Sprite_new2(c_Image t_image,float t_fps,int t_firstFrame,boolean t_loop,boolean t_mustRestoreOriginal){
		super.m_Node2d_new();
		p_setImage(t_image,true,true);
		m__firstFrame=t_firstFrame;
		p_setFPS(t_fps);
		m__isLooping=t_loop;
		m__mustRestoreOriginal=t_mustRestoreOriginal;
		return this;
	}
	public final c_Sprite m_Sprite_new3(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setColor(int t_r,int t_g,int t_b){
		m__hasCustomColor=true;
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
		// A redraw is requested only when the change can be seen.
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_clearColor(){
		// Resets the stored colour to white before clearing the flag, so a later flag change draws
		// neutral.
		p_setColor(255,255,255);
		m__hasCustomColor=false;
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_setColor2(int[] t_col){
		// Any array that does not have exactly three entries removes the tint.
		if(bb_std_lang.length(t_col)==3){
			p_setColor(t_col[0],t_col[1],t_col[2]);
		}else{
			p_clearColor();
		}
	}
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		// The caller's alpha is saved so this node's alpha does not leak to siblings; it is
		// restored at the end.
		float t_oldAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		if(m_mirrorX || m_mirrorY){
			bb_graphics.g_PushMatrix();
			// The offset from the anchor to the node's centre, e.g. width 100 and anchor 0 give
			// 50. Mirroring is done around the centre, between this translate and its inverse.
			float t_x0=p_width()*(0.5f-p_anchorX());
			float t_y0=p_height()*(0.5f-p_anchorY());
			bb_graphics.g_Translate(t_x0,t_y0);
			if(m_mirrorX){
				// mirrorX negates the vertical axis, and mirrorY below negates the horizontal
				// axis.
				bb_graphics.g_Transform(1.0f,0.0f,0.0f,-1.0f,0.0f,0.0f);
			}
			if(m_mirrorY){
				bb_graphics.g_Transform(-1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
			}
			bb_graphics.g_Translate(-t_x0,-t_y0);
		}
		// The handle is in unscaled image pixels because DrawImage2 applies the scale afterwards.
		m__image.p_SetHandle((float)m__image.p_Width()*p_anchorX(),(float)m__image.p_Height()*p_anchorY());
		if(m__hasCustomColor){
			bb_graphics.g_SetColor((float)m__color[0],(float)m__color[1],(float)m__color[2]);
		}
		bb_graphics.g_DrawImage2(m__image,0.0f,0.0f,0.0f,m__imgScaleX,m__imgScaleY,m__frameIndex);
		if(m__hasCustomColor){
			// Resets to white so later draws are not tinted.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		if(m_mirrorX || m_mirrorY){
			bb_graphics.g_PopMatrix();
		}
		// Moves the origin from the anchor to the node's top-left corner so children are placed
		// relative to that corner, e.g. width 100 and anchor 0.5 shift by -50.
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_Node2d t_node=m_children.p_Get2(t_i);
			t_node.p_draw();
		}
		bb_graphics.g_SetAlpha(t_oldAlpha);
		bb_graphics.g_PopMatrix();
	}
}
