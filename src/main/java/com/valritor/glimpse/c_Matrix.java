/*
 * Holds a 2D affine transform as basis vectors i and j plus a translation, starting as the
 * identity. Translate, rotate and scale each pass a small matrix to the transform method, which
 * multiplies it onto the current one. Because of this, the latest call acts on points first. The
 * point methods map a coordinate and truncate the result to int.
 */
package com.valritor.glimpse;

class c_Matrix extends Object{
	float m__ix=1.0f;
	float m__iy=.0f;
	float m__jx=.0f;
	float m__jy=1.0f;
	float m__tx=.0f;
	float m__ty=.0f;
	public c_Matrix(){
	}
	public final int p_setMatrix(float t_ix,float t_iy,float t_jx,float t_jy,
		float t_tx,float t_ty){
		m__ix=t_ix;
		m__iy=t_iy;
		m__jx=t_jx;
		m__jy=t_jy;
		m__tx=t_tx;
		m__ty=t_ty;
		return 0;
	}
	public final int p_setMatrix2(float[] t_m){
		p_setMatrix(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return 0;
	}
	public final int p_setIdentity(){
		p_setMatrix(1.0f,.0f,.0f,1.0f,.0f,.0f);
		return 0;
	}
	public final c_Matrix m_Matrix_new(){
		p_setIdentity();
		return this;
	}
	public final c_Matrix m_Matrix_new2(float[] t_m){
		p_setMatrix(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return this;
	}
	public final c_Matrix m_Matrix_new3(float t_ix,float t_iy,float t_jx,float t_jy,
		float t_tx,float t_ty){
		p_setMatrix(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return this;
	}
	public final int p_transform(float t_ix,float t_iy,float t_jx,float t_jy,
		float t_tx,float t_ty){
		float t_ix2=m__ix;
		float t_jx2=m__jx;
		float t_iy2=m__iy;
		float t_jy2=m__jy;
		// The result is the current matrix times the given one: the given basis and offset are
		// mapped through the current basis, and the current offset is added. Example: after
		// scale(2,2), translate(3,0) gives an offset of 2*3 = 6 on x.
		p_setMatrix(t_ix*t_ix2+t_iy*t_jx2,t_ix*t_iy2+t_iy*t_jy2,t_jx*t_ix2+t_jy*t_jx2,t_jx*t_iy2+t_jy*t_jy2,t_tx*t_ix2+t_ty*t_jx2+m__tx,t_tx*t_iy2+t_ty*t_jy2+m__ty);
		return 0;
	}
	public final int p_translate(float t_x,float t_y){
		p_transform(1.0f,.0f,.0f,1.0f,t_x,t_y);
		return 0;
	}
	public final int p_rotate(float t_r){
		// The angle is in degrees and D2R converts it to radians; i becomes (cos, -sin) and j
		// becomes (sin, cos).
		p_transform((float)Math.cos((bb_std_lang.D2R)*t_r),-(float)Math.sin((bb_std_lang.D2R)*t_r)
			,(float)Math.sin((bb_std_lang.D2R)*t_r),(float)Math.cos((bb_std_lang.D2R)*t_r),.0f,.0f
			);
		return 0;
	}
	public final int p_scale(float t_x,float t_y){
		p_transform(t_x,.0f,.0f,t_y,.0f,.0f);
		return 0;
	}
	public final int p_transformX(float t_x,float t_y){
		// The cast truncates toward zero, so 2.9 maps to 2 and -0.5 maps to 0.
		return (int)(t_x*m__ix+t_y*m__jx+m__tx);
	}
	public final int p_transformY(float t_x,float t_y){
		return (int)(t_x*m__iy+t_y*m__jy+m__ty);
	}
}
