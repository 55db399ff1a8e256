// Stands in for Monkey's OpenGL renderer (mojo's Android gxtkSurface): an image's pixels kept as
// an android.graphics.Bitmap instead of a GL texture.
package com.valritor.glimpse;

import android.graphics.Bitmap;

class gxtkSurface{
	Bitmap bitmap;
	gxtkSurface(Bitmap bitmap){
		this.bitmap=bitmap;
	}
	int Width(){
		return bitmap.getWidth();
	}
	int Height(){
		return bitmap.getHeight();
	}
}
