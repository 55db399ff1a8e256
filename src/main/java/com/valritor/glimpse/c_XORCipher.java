/*
 * XORs each int with a key character, walking the key backwards with wraparound; XOR undoes
 * itself, so decoding calls encoding.
 */
package com.valritor.glimpse;

class c_XORCipher{
	static String m_key;
	// The key is walked from its last character backwards, wrapping around.
	public static int[] m_encode(int[] t_text,String t_key){
		int[] t_coded=new int[bb_std_lang.length(t_text)];
		// With a three-character key, the indices used are 2,1,0,2,1,0, and so on.
		int t_x=t_key.length();
		for(int t_i=0;t_i<bb_std_lang.length(t_text);t_i=t_i+1){
			t_x-=1;
			t_coded[t_i]=t_text[t_i] ^ t_key.charAt(t_x);
			if(t_x==0){
				t_x=t_key.length();
			}
		}
		return t_coded;
	}
	public static int[] m_encode2(int[] t_text){
		return m_encode(t_text,m_key);
	}
	public static int[] m_decode(int[] t_coded){
		return m_encode2(t_coded);
	}
	public static int[] m_decode2(int[] t_coded,String t_key){
		return m_encode(t_coded,t_key);
	}
}
