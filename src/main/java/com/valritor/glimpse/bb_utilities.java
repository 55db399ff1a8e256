package com.valritor.glimpse;

import android.content.Intent;
import android.net.Uri;

class bb_utilities{
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		return (float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
	}
	// Puts entry i of the array where "{i}" stands.
	public static String g_formatString(String t_s,String[] t_args){
		for(int t_i=0;t_i<t_args.length;t_i=t_i+1){
			t_s=t_s.replace("{"+String.valueOf(t_i)+"}",t_args[t_i]);
		}
		return t_s;
	}
	public static int g_launchBrowser(String t_url){
		BBAndroidGame.AndroidGame().GetActivity().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(t_url)));
		return 0;
	}
	// Into 0..360 (360 excluded).
	public static float g_normalizeAngle(float t_a){
		t_a%=360.0f;
		return t_a<0.0f ? t_a+360.0f : t_a;
	}
	// Pads to len with pad, on the right when right is true, else on the left.
	public static String g_padString(String t_s,String t_pad,int t_len,boolean t_right){
		while(t_s.length()<t_len){
			t_s=t_right ? t_s+t_pad : t_pad+t_s;
		}
		return t_s;
	}
	// Wraps v into lo..hi, both included.
	public static int g_wrapNumber(int t_v,int t_lo,int t_hi){
		int t_r=t_hi-t_lo+1;
		int t_n=(t_v-t_lo)%t_r;
		return (t_n<0 ? t_n+t_r : t_n)+t_lo;
	}
}
