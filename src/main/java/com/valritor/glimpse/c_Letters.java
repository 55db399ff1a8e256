package com.valritor.glimpse;

/**
 * Random decoy characters drawn from bb_random, so a seeded draw repeats.
 */
class c_Letters{
	// "ru" gives Cyrillic А-Я (U+0410-U+042F), anything else Latin A-Z.
	static public String m_getRandomLetter(String t_lang,boolean t_upper){
		String t_l="";
		if(t_lang.equals("ru")){
			t_l=String.valueOf((char)(1040+(int)(bb_random.g_Rnd3(32.0f))));
		}else{
			t_l=String.valueOf((char)(65+(int)(bb_random.g_Rnd3(26.0f))));
		}
		if(!t_upper){
			t_l=t_l.toLowerCase();
		}
		return t_l;
	}
	static public String m_getRandomDigit(){
		return String.valueOf((int)(bb_random.g_Rnd3(10.0f)));
	}
}
