package com.valritor.glimpse;

/**
 * A line or block of bitmap-font text. Its size is the measured text times its scale, so resizing
 * the node rescales the text. Align 1 is left, 2 centred, 3 right. A wrap width above 0 (in the
 * node's units) breaks lines at spaces.
 */
class c_Label extends c_Node2d{
	c_Font m__font=null;
	String m__text="";
	String m__lines="";
	float m__scale=1.0f;
	int m__align=1;
	float m__wrapWidth=0.0f;
	float m__textWidth=0.0f;
	float m__textHeight=0.0f;
	boolean m__hasCustomColor=false;
	int[] m__color=new int[3];
	public final c_Label m_Label_new(String t_text,c_Font t_font,float t_scale,int t_align,boolean t_border,boolean t_shadow,float t_wrapWidth,float t_f,String t_s){
		super.m_Node2d_new();
		m__font=t_font;
		m__scale=t_scale;
		m__align=t_align;
		m__wrapWidth=t_wrapWidth;
		p_setText(t_text,t_s);
		return this;
	}
	public final String p_text(){
		return m__text;
	}
	/**
	 * Re-measures the text and keeps the scale.
	 */
	public final void p_setText(String t_text,String t_s){
		m__text=t_text;
		m__lines=p_wrap(t_text);
		m__textWidth=m__font.p_GetTxtWidth2(m__lines);
		m__textHeight=m__font.p_GetTxtHeight(m__lines);
		super.p_setSize(m__textWidth*m__scale,m__textHeight*m__scale,false,false);
	}
	/**
	 * The scale follows the new height.
	 */
	public final void p_setSize(float t_w,float t_h,boolean t_scaleBoundingBox,boolean t_scalePosition){
		super.p_setSize(t_w,t_h,t_scaleBoundingBox,t_scalePosition);
		if(m__textHeight>0.0f){
			m__scale=t_h/m__textHeight;
		}
	}
	/**
	 * Puts line breaks at spaces so that no line is wider than the wrap width; a longer single
	 * word keeps its own line.
	 */
	public final String p_wrap(String t_text){
		if(m__wrapWidth<=0.0f){
			return t_text;
		}
		float t_max=m__wrapWidth/m__scale;
		String t_out="";
		String[] t_paras=bb_std_lang.split(t_text,"\n");
		for(int t_p=0;t_p<bb_std_lang.length(t_paras);t_p=t_p+1){
			if(t_p>0){
				t_out=t_out+"\n";
			}
			String[] t_words=bb_std_lang.split(t_paras[t_p]," ");
			String t_line=t_words[0];
			for(int t_i=1;t_i<bb_std_lang.length(t_words);t_i=t_i+1){
				if(m__font.p_GetTxtWidth2(t_line+" "+t_words[t_i])>t_max){
					t_out=t_out+t_line+"\n";
					t_line=t_words[t_i];
				}else{
					t_line=t_line+" "+t_words[t_i];
				}
			}
			t_out=t_out+t_line;
		}
		return t_out;
	}
	/**
	 * Any array whose length is not 3 removes the tint.
	 */
	public final void p_setColor2(int[] t_col){
		m__hasCustomColor=bb_std_lang.length(t_col)==3;
		if(m__hasCustomColor){
			m__color[0]=t_col[0];
			m__color[1]=t_col[1];
			m__color[2]=t_col[2];
		}
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * Transforms as c_Sprite does, then draws the text scaled from the top-left corner, at the
	 * aligned x.
	 */
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_oldAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(m__scale,m__scale);
		if(m__hasCustomColor){
			bb_graphics.g_SetColor((float)m__color[0],(float)m__color[1],(float)m__color[2]);
		}
		float t_x=0.0f;
		if(m__align==2){
			t_x=m__textWidth*0.5f;
		}else{
			if(m__align==3){
				t_x=m__textWidth;
			}
		}
		m__font.p_DrawText3(m__lines,t_x,0.0f,m__align);
		if(m__hasCustomColor){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		bb_graphics.g_PopMatrix();
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_oldAlpha);
		bb_graphics.g_PopMatrix();
	}
}
