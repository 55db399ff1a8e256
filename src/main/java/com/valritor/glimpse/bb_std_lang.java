/*
 * Runtime helpers that the Monkey code calls: checked casts, print and error, and string and array
 * functions that follow Monkey's rules rather than Java's. For example, slices clamp out-of-range
 * indexes instead of throwing.
 */
package com.valritor.glimpse;

import java.lang.reflect.Array;

/**
 * Monkey's language runtime: casts, string and array helpers.
 */
class bb_std_lang{
	/**
	 * Multiply degrees by D2R to get radians, and radians by R2D to get degrees.
	 */
	static final float D2R=0.017453292519943295f;
	static final float R2D=57.29577951308232f;
	/**
	 * Passed to toArray so that the result is typed String[].
	 */
	static final String[] emptyStringArray=new String[0];
	// Null when o is not of the class.
	public static <T> T as(Class<T> t_c,Object t_o){
		return t_c.isInstance(t_o) ? t_c.cast(t_o) : null;
	}
	public static int print(String t_s){
		System.out.println(t_s);
		return 0;
	}
	public static int error(String t_s){
		throw new RuntimeException(t_s);
	}
	public static int length(Object[] t_a){
		return t_a.length;
	}
	public static int length(int[] t_a){
		return t_a.length;
	}
	// Monkey's slice: negative indexes count from the end, the rest are clamped.
	public static String slice(String t_s,int t_from){
		return slice(t_s,t_from,t_s.length());
	}
	public static String slice(String t_s,int t_from,int t_term){
		int t_len=t_s.length();
		t_from=clampIndex(t_from,t_len);
		t_term=clampIndex(t_term,t_len);
		// For example, slice("hello",-3) gives from 2 and term 5, so "llo". slice("hello",4,2)
		// gives "" because term is not after from.
		return t_term>t_from ? t_s.substring(t_from,t_term) : "";
	}
	static int clampIndex(int t_i,int t_len){
		if(t_i<0){
			t_i+=t_len;
		}
		// A negative index gets len added only once, so -10 with len 5 becomes -5 and then clamps
		// to 0.
		return t_i<0 ? 0 : (t_i>t_len ? t_len : t_i);
	}
	// Splits on a literal separator; an empty separator gives one piece per char.
	public static String[] split(String t_s,String t_sep){
		if(t_sep.length()==0){
			String[] t_bits=new String[t_s.length()];
			for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
				t_bits[t_i]=String.valueOf(t_s.charAt(t_i));
			}
			return t_bits;
		}
		java.util.ArrayList<String> t_bits=new java.util.ArrayList<String>();
		int t_i=0;
		int t_j;
		// Consecutive or trailing separators give empty pieces: split("a,,b,", ",") returns "a",
		// "", "b" and "".
		while((t_j=t_s.indexOf(t_sep,t_i))!=-1){
			t_bits.add(t_s.substring(t_i,t_j));
			t_i=t_j+t_sep.length();
		}
		// The last piece is always added, so an empty input gives one "" piece.
		t_bits.add(t_s.substring(t_i));
		return t_bits.toArray(emptyStringArray);
	}
	public static String join(String t_sep,String[] t_bits){
		StringBuilder t_b=new StringBuilder();
		for(int t_i=0;t_i<t_bits.length;t_i=t_i+1){
			if(t_i>0){
				t_b.append(t_sep);
			}
			t_b.append(t_bits[t_i]);
		}
		return t_b.toString();
	}
	public static String fromChars(int[] t_chars){
		StringBuilder t_b=new StringBuilder(t_chars.length);
		for(int t_c : t_chars){
			// Each int is narrowed to a 16-bit char.
			t_b.append((char)t_c);
		}
		return t_b.toString();
	}
	public static int[] toChars(String t_s){
		int[] t_chars=new int[t_s.length()];
		for(int t_i=0;t_i<t_chars.length;t_i=t_i+1){
			// Entries are UTF-16 code units, so a surrogate pair gives two entries.
			t_chars[t_i]=t_s.charAt(t_i);
		}
		return t_chars;
	}
	public static String[] stringArray(int t_n){
		String[] t_a=new String[t_n];
		java.util.Arrays.fill(t_a,"");
		return t_a;
	}
	// New slots are "".
	public static String[] resize(String[] t_a,int t_n){
		// copyOf also truncates when n is smaller, and the loop fills only the new slots when n is
		// larger.
		String[] t_r=java.util.Arrays.copyOf(t_a,t_n);
		for(int t_i=t_a.length;t_i<t_n;t_i=t_i+1){
			t_r[t_i]="";
		}
		return t_r;
	}
	// New slots are null.
	public static Object resize(Object[] t_a,int t_n,Class<?> t_c){
		// t_c is the element class; the caller casts the Object result back to the array type.
		Object t_r=Array.newInstance(t_c,t_n);
		System.arraycopy(t_a,0,t_r,0,Math.min(t_a.length,t_n));
		return t_r;
	}
	public static Object sliceArray(Object t_a,int t_from){
		return sliceArray(t_a,t_from,Array.getLength(t_a));
	}
	// Same index rules as slice.
	public static Object sliceArray(Object t_a,int t_from,int t_term){
		int t_len=Array.getLength(t_a);
		t_from=clampIndex(t_from,t_len);
		t_term=clampIndex(t_term,t_len);
		int t_n=t_term>t_from ? t_term-t_from : 0;
		// The copy keeps the input's component type, so callers can cast it back, as bb_asyncevent
		// does with its source list.
		Object t_r=Array.newInstance(t_a.getClass().getComponentType(),t_n);
		System.arraycopy(t_a,t_from,t_r,0,t_n);
		return t_r;
	}
}
