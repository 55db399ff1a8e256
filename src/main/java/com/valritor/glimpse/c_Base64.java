package com.valritor.glimpse;

/**
 * Base64 over character codes. Each code is packed as UTF-8 (one to three bytes), so the XOR
 * output, which may hold codes above 255, reads back the same.
 */
class c_Base64{
	public static String m_encode(int[] t_codes){
		java.io.ByteArrayOutputStream t_out=new java.io.ByteArrayOutputStream();
		for(int t_c : t_codes){
			if(t_c<0x80){
				t_out.write(t_c);
			}else if(t_c<0x800){
				t_out.write(0xC0|t_c>>6);
				t_out.write(0x80|t_c&0x3F);
			}else{
				t_out.write(0xE0|t_c>>12&0x0F);
				t_out.write(0x80|t_c>>6&0x3F);
				t_out.write(0x80|t_c&0x3F);
			}
		}
		return android.util.Base64.encodeToString(t_out.toByteArray(),android.util.Base64.NO_WRAP);
	}
	public static int[] m_decode(String t_text){
		byte[] t_b=android.util.Base64.decode(t_text,android.util.Base64.DEFAULT);
		int[] t_codes=new int[t_b.length];
		int t_n=0;
		int t_i=0;
		while(t_i<t_b.length){
			int t_c=t_b[t_i++]&0xFF;
			if(t_c>=0xE0){
				t_c=(t_c&0x0F)<<12|(t_b[t_i++]&0x3F)<<6|t_b[t_i++]&0x3F;
			}else if(t_c>=0xC0){
				t_c=(t_c&0x1F)<<6|t_b[t_i++]&0x3F;
			}
			t_codes[t_n++]=t_c;
		}
		return java.util.Arrays.copyOf(t_codes,t_n);
	}
}
