// Stands in for Monkey's OpenGL renderer (mojo's Android gxtkGraphics): draws onto the game View's
// android.graphics.Canvas during onDraw, with Canvas.drawBitmap under the current matrix, tinted by
// the colour, faded by the alpha and clipped by the scissor. Without a canvas, or for an empty
// rectangle (a space glyph), drawing does nothing.
package com.valritor.glimpse;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

class gxtkGraphics{
	static Canvas canvas;
	static Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG);
	static Matrix matrix=new Matrix();
	static float[] values=new float[9];
	static Rect scissor=new Rect();
	static Rect src=new Rect();
	static RectF dst=new RectF();

	static void BeginRender(Canvas c){
		canvas=c;
		bb_graphics.g_BeginRender();
	}
	static void EndRender(){
		canvas=null;
	}
	// Monkey's x'=ix*x+jx*y+tx, y'=iy*x+jy*y+ty.
	static void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		values[0]=ix; values[1]=jx; values[2]=tx;
		values[3]=iy; values[4]=jy; values[5]=ty;
		values[6]=0; values[7]=0; values[8]=1;
		matrix.setValues(values);
	}
	static void SetColor(float r,float g,float b){
		int rgb=Color.rgb((int)r,(int)g,(int)b);
		paint.setColorFilter(rgb==Color.WHITE ? null : new LightingColorFilter(rgb,0));
	}
	static void SetAlpha(float a){
		paint.setAlpha((int)(Math.max(0.0f,Math.min(1.0f,a))*255.0f));
	}
	static void SetScissor(int x,int y,int w,int h){
		scissor.set(x,y,x+w,y+h);
	}
	static void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		if(canvas==null || srcw<=0 || srch<=0) return;
		canvas.save();
		canvas.clipRect(scissor);
		canvas.concat(matrix);
		src.set(srcx,srcy,srcx+srcw,srcy+srch);
		dst.set(x,y,x+srcw,y+srch);
		canvas.drawBitmap(surface.bitmap,src,dst,paint);
		canvas.restore();
	}
}
