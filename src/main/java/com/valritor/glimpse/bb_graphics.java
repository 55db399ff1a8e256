package com.valritor.glimpse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;

/**
 * mojo.graphics: the render state (matrix stack, colour, alpha, scissor) and image loading and
 * drawing. Draws go to the renderer, gxtkGraphics.
 */
class bb_graphics{
	static c_Matrix g_matrix=new c_Matrix().m_Matrix_new();
	static float[] g_matrixStack=new float[6*32];
	static int g_matrixSp=0;
	static float g_alpha=1.0f;
	/**
	 * Resets the state at the start of each frame, as mojo does.
	 */
	public static int g_BeginRender(){
		g_matrixSp=0;
		g_matrix.p_setIdentity();
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetScissor(0.0f,0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		return 0;
	}
	/**
	 * Decodes an asset into a surface; null when it is missing or not an image.
	 */
	public static gxtkSurface g_LoadSurface(String t_path){
		InputStream t_in=BBAndroidGame.AndroidGame().OpenInputStream(t_path);
		if(t_in==null){
			return null;
		}
		Bitmap t_bitmap=BitmapFactory.decodeStream(t_in);
		try{
			t_in.close();
		}catch(java.io.IOException t_e){
		}
		if(t_bitmap==null){
			return null;
		}
		return new gxtkSurface(t_bitmap);
	}
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_LoadSurface(t_path);
		if(t_surf==null){
			return null;
		}
		return new c_Image().m_Image_new().p_Init(t_surf,t_frameCount,t_flags);
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_LoadSurface(t_path);
		if(t_surf==null){
			return null;
		}
		return new c_Image().m_Image_new().p_Init2(t_surf,0,0,t_frameWidth,t_frameHeight,t_frameCount,t_flags,null,0,0,t_surf.Width(),t_surf.Height());
	}
	public static int g_PushMatrix(){
		if(g_matrixSp==g_matrixStack.length){
			g_matrixStack=java.util.Arrays.copyOf(g_matrixStack,g_matrixSp*2);
		}
		g_matrixStack[g_matrixSp+0]=g_matrix.m__ix;
		g_matrixStack[g_matrixSp+1]=g_matrix.m__iy;
		g_matrixStack[g_matrixSp+2]=g_matrix.m__jx;
		g_matrixStack[g_matrixSp+3]=g_matrix.m__jy;
		g_matrixStack[g_matrixSp+4]=g_matrix.m__tx;
		g_matrixStack[g_matrixSp+5]=g_matrix.m__ty;
		g_matrixSp+=6;
		return 0;
	}
	public static int g_PopMatrix(){
		g_matrixSp-=6;
		g_matrix.p_setMatrix(g_matrixStack[g_matrixSp+0],g_matrixStack[g_matrixSp+1],g_matrixStack[g_matrixSp+2],g_matrixStack[g_matrixSp+3],g_matrixStack[g_matrixSp+4],g_matrixStack[g_matrixSp+5]);
		return 0;
	}
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_matrix.p_transform(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g_matrix.p_translate(t_x,t_y);
		return 0;
	}
	/**
	 * Degrees; positive angles turn counter-clockwise on screen.
	 */
	public static int g_Rotate(float t_angle){
		g_matrix.p_rotate(t_angle);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_matrix.p_scale(t_x,t_y);
		return 0;
	}
	/**
	 * Colour components 0..255; images are multiplied by it.
	 */
	public static int g_SetColor(float t_r,float t_g,float t_b){
		gxtkGraphics.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_alpha=t_alpha;
		gxtkGraphics.SetAlpha(t_alpha);
		return 0;
	}
	public static float g_GetAlpha(){
		return g_alpha;
	}
	/**
	 * In device pixels, not transformed by the matrix.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		gxtkGraphics.SetScissor((int)(t_x),(int)(t_y),(int)(t_width),(int)(t_height));
		return 0;
	}
	static int g_DrawSurface(gxtkSurface t_surface,float t_x,float t_y,int t_srcx,int t_srcy,int t_srcw,int t_srch){
		c_Matrix t_m=g_matrix;
		gxtkGraphics.SetMatrix(t_m.m__ix,t_m.m__iy,t_m.m__jx,t_m.m__jy,t_m.m__tx,t_m.m__ty);
		gxtkGraphics.DrawSurface2(t_surface,t_x,t_y,t_srcx,t_srcy,t_srcw,t_srch);
		return 0;
	}
	/**
	 * Draws a frame with its handle at (x,y).
	 */
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_DrawSurface(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		return 0;
	}
	/**
	 * Rotation and scale are about the image's handle, which lands on (x,y).
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_DrawSurface(t_image.m_surface,0.0f,0.0f,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		g_PopMatrix();
		return 0;
	}
	/**
	 * Draws the part of a frame at (srcX,srcY) sized srcWidth x srcHeight.
	 */
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_DrawSurface(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		return 0;
	}
}
