/*
 * Keeps the game's saved progress as one JSON tree, m_data, which is read from shared preferences
 * under "data" and written back there after Base64 and XOR encoding. It also holds static tables
 * for levels, purchases and costs. m_loadData must run first: it fills m_data and, when a language
 * is stored, m_langPack. m_langPack is the per-language object under "lp_<language>" that holds
 * level flags "l_<n>" and per-word objects "w_<id>". Setters change only the in-memory tree, so
 * nothing persists until m_saveData runs. Word content comes from asset text files, with question
 * ids resolved through m_questions, which m_loadQuestions fills for the current language.
 */
package com.valritor.glimpse;

// ---------------------------------------------------
// Helpers for JSON data
class c_Data {

	/**
	 * Question texts for the current language, keyed by the question id with its language letter
	 * removed; filled by m_loadQuestions and read by m_getWordData.
	 */
	static c_StringMap3 m_questions;
	
	static c_JSONObject m_data;
	static c_JSONObject m_langPack;
	
	/**
	 * Maps level and position to a word id: m_order[level][word] names the asset folder
	 * words/<id>/ and the save key w_<id>, and its length is the level count.
	 */
	static int[][] m_order;
	static int[] m_points;
	
	/**
	 * Indexed by m_language and compared against lowercased asset keys, as the whole key in word
	 * data and as the last character of a question key, so only lowercase entries can match.
	 */
	static String[] m_langKey; 
		
	public static String m_decodeDataString(String data){
		// Base64 decoding, then XOR decoding, then conversion to a string; an empty decoded string
		// becomes "{}" so the JSON reader still gets an object to parse.
		String r = bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(data)));
		if(r.length() == 0) r = "{}";
		
		return r;
	}
	
	/**
	 * Returns the pack stored under "lp_<lang>", or creates an empty one and attaches it to m_data
	 * so that later writes to it are part of the next save.
	 */
	public static c_JSONObject m_getLangPack(int lang){
		String key = "lp_" + String.valueOf(lang);
		
		if(m_data.m_values.p_Contains(key)){
			return bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem(key));
		}
		
		c_JSONObject json = new c_JSONObject().m_JSONObject_new();
		
		m_data.p_AddItem(key, json);
		
		return json;
	}
	
	static int m_language;
	
	public static c_JSONObject m_getLangPack2(){
		return m_getLangPack(m_language);
	}
	
	public static void m_loadData(){
		String s = bb_director.g_sharedPreferences.p_GetItem2("data", "");
		
		String r = m_decodeDataString(s);
		
		m_data = bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(r));
		
		// A value of -1 means no language has been chosen; m_langPack then stays unset until
		// m_setLanguage, so calls that use the pack must wait for it.
		m_language = m_data.p_GetItem3("l", -1);
		
		if(m_language >= 0){
			m_langPack = m_getLangPack2();
		}
	}
	
	/**
	 * Rebuilds m_questions from questions.txt lines of the form key:text, keeping only keys that
	 * end in the current language key; m_language must be a valid index when this runs.
	 */
	public static void m_loadQuestions(){
		m_questions.p_Clear();
		
		// load questions for this language
		String[] lines = bb_std_lang.split(bb_app.g_LoadString("questions.txt"), "\n");
		
		for(int i = 0; i < bb_std_lang.length(lines); i++){
			String str = lines[i].trim();
			
			if(str.length() != 0){
				String[] pair = bb_std_lang.split(str, ":"); 
				
				// A line with more than one colon splits into more than two parts and is skipped,
				// so question texts cannot contain ':'.
				if(bb_std_lang.length(pair) == 2){					
					String key = pair[0].trim().toLowerCase();
					
					// language specific question
					String langKey = bb_std_lang.slice(key, key.length() - 1, key.length());
					if(langKey.compareTo(m_langKey[m_language]) == 0){
						// Example: if the language key is "x", the line "#7x: Fly?" stores "Fly?"
						// under "#7", which is the key minus its last character.
						m_questions.p_Set6(bb_std_lang.slice(key, 0, key.length() - 1), pair[1].trim());
					}				
				}
			}
		}
	}
	
	// -----------------------------------------------
	// Get level status
	public static int m_getLevelStatus(int level, c_JSONObject json){
		// Level 0 always counts as unlocked; other levels read "l_<level>", where the default of 0
		// means locked.
		if(level == 0) return 1;
		
		return json.p_GetItem3("l_" + String.valueOf(level), 0);
	}
	
	/**
	 * Same rule as m_getLevelStatus, but read from the current language pack.
	 */
	public static int m_getLevelStatus2(int level){
		if(level == 0) return 1;
		return m_langPack.p_GetItem3("l_" + String.valueOf(level), 0);
	}
	
	// -----------------------------------------------
	// Check all status
	public static boolean m_allLevelsUnlocked(){
		// Checks every level index below the level count; level 0 never fails because its status
		// is fixed at 1.
		for(int i = 0; i < bb_std_lang.length(m_order); i++){
			if(m_getLevelStatus2(i) == 0) return false;
		}
		
		return true;
	}
	
	// -----------------------------------------------
	// Rate
	public static boolean m_hasRated(){
		return m_data.p_GetItem5("r", false);
	}

	// -----------------------------------------------	
	// Purchases
	static String[][] m_skuPrice;
	
	public static String m_getSku(int index){
		return m_sku[index];
	}
	
	/**
	 * Linear search over m_sku that returns -1 when the id is not listed; m_getSkuCoins turns that
	 * -1 into 0 coins.
	 */
	public static int m_getSkuIndex(String sku){
		for(int i = 0; i < bb_std_lang.length(m_sku); i++){
			if(m_sku[i].compareTo(sku) == 0){
				return i;
			}
		}
		
		return -1;
	}
	
	public static int m_getSkuCoins(String sku){
		int idx = m_getSkuIndex(sku);
		
		if(idx >= 0){
			return m_skuCoins[idx];
		}
		
		return 0;
	}
	
	/**
	 * m_skuCoins and m_sku are parallel arrays; m_getAllSkus sizes its result by m_skuCoins and
	 * reads m_sku at the same indices.
	 */
	static int[] m_skuCoins;
	static String[] m_sku;
	
	static String[] m_seedExceptions;
	
	public static String[] m_getAllSkus(){
		String[] ss = bb_std_lang.stringArray(bb_std_lang.length(m_skuCoins));
		
		for(int i = 0; i < bb_std_lang.length(m_skuCoins); i++){
			ss[i] = m_getSku(i);
		}
		
		return ss;
	}
	
	// -----------------------------------------------
	// Language
	public static void m_setLanguage(int language){
		// Indices outside 0..5 are ignored; a valid one is stored under "l" and switches
		// m_langPack to that language's pack, creating the pack if needed.
		if(language >= 0 && language <= 5){
			m_language = language;
			m_data.p_AddPrim2("l", language);
			m_langPack = m_getLangPack2();
		}
	}
	
	// -----------------------------------------------
	// Level management
	public static int m_getLevelCount(){
		return bb_std_lang.length(m_order);
	}
	
	/**
	 * Builds the save key from the word id rather than the position; for example, m_order[2][0] =
	 * 41 gives "w_41".
	 */
	public static String m_makeWordKey(int level, int word){
		return "w_" + String.valueOf(m_order[level][word]);
	}
	
	/**
	 * Reads words/<id>/data.txt into a map with "p" for the photo path, "q" for the question and
	 * "a" for the answer in the current language; lines for other languages and lines without
	 * exactly one colon are dropped.
	 */
	public static c_StringMap3 m_getWordData(int level, int word){
		// load word data
		String folder = "words/" + String.valueOf(m_order[level][word]) + "/";
		
		String[] lines = bb_std_lang.split(bb_app.g_LoadString(folder + "data.txt"), "\n");
		
		// create map
		c_StringMap3 map = new c_StringMap3().m_StringMap_new();
		
		// path to photo assets
		map.p_Set6("p", folder + "1.jpg");
		
		// parse word data
		for(int i = 0; i < bb_std_lang.length(lines); i++){
			String str = lines[i].trim();
			
			if(str.length() != 0){
				String[] pair = bb_std_lang.split(str, ":"); 
				
				if(bb_std_lang.length(pair) == 2){					
					String key = pair[0].trim().toLowerCase();
					String value = pair[1].trim();
					
					// Keys are lowercased first, so "Q" and "q" both select the question line.
					if(key.compareTo("q") == 0){
						// check for question id
						if(bb_std_lang.slice(value,0,1).compareTo("#") == 0){
							// A value starting with '#' is a question id looked up in m_questions;
							// when the lookup gives an empty string, the raw id is kept as the
							// question and a warning is printed.
							String question = m_questions.p_Get(value);
							
							if(question.length() > 0){
								map.p_Set6("q", question);
							}else{
								map.p_Set6("q", value);
								bb_std_lang.print("missing question " + String.valueOf(m_order[level][word]));
							}
						}else{
							// regular question string
							map.p_Set6("q", value);
							
							if(value.length() == 0){
								bb_std_lang.print("missing question " + String.valueOf(m_order[level][word]));
							}
						}
					} else if(key.compareTo(m_langKey[m_language]) == 0) {
						// answer
						map.p_Set6("a", value);
						
						if(value.length() == 0){
							bb_std_lang.print("missing answer " + String.valueOf(m_order[level][word]));
						}
					}
				}
			}
		}
		
		return map;
	}
	
	/**
	 * Returns the saved object for a word key in the current pack, or null when that word has
	 * never been written.
	 */
	public static c_JSONObject m_getWordData2(String key){
		if(m_langPack.m_values.p_Contains(key)){
			return bb_std_lang.as(c_JSONObject.class,m_langPack.p_GetItem(key));
		}
		
		return null;
	}
	
	public static int m_getWordStatus(c_JSONObject json){
		return json.p_GetItem3("s", 0);
	}
	
	/**
	 * A locked level reports 0; otherwise the method counts words whose saved status is exactly 1,
	 * so unsaved words are not counted.
	 */
	public static int m_getDoneCount(int level){
		// check if level is unlocked
		if(m_getLevelStatus2(level) == 0) return 0;
		
		int done = 0;
		
		for(int i = 0; i < bb_std_lang.length(m_order[level]); i++){
			c_JSONObject json = m_getWordData2(m_makeWordKey(level, i));
			
			if(json != null){
				if(m_getWordStatus(json) == 1){
					done++;
				}
			}
		}
		
		return done;
	}
	
	public static int m_getWordCount(int level){
		return bb_std_lang.length(m_order[level]);
	}
	
	// -----------------------------------------------
	// Save data
	public static String m_encodeDataString(String str){
		return c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(str)));
	}
	
	/**
	 * Serializes the whole m_data tree, encodes it in the reverse order of m_decodeDataString and
	 * commits it under "data"; every setter here relies on this call to persist.
	 */
	public static void m_saveData(){
		String s = m_encodeDataString(m_data.p_ToJSONString());
		
		bb_director.g_sharedPreferences.p_AddPrim4("data", s);
		
		bb_director.g_sharedPreferences.p_commit(false);
	}
	
	/**
	 * Resets only the current language's progress; coins, battery, rating and other language packs
	 * stay. m_langPack and its entry in m_data are replaced together so that later writes reach
	 * the saved tree, and the change is saved at once.
	 */
	public static void m_eraseData(){
		m_langPack = new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem("lp_" + String.valueOf(m_language), m_langPack);
		
		m_saveData();
	}
	
	// -----------------------------------------------
	// Coins
	public static int m_getCoinCount(){
		return m_data.p_GetItem3("c", 0);
	}
	
	public static void m_addCoins(int num){
		// Adds num, which may be negative, to the stored count; the count defaults to 0.
		m_data.p_AddPrim2("c", m_getCoinCount() + num);
	}
	
	// -----------------------------------------------
	// Purchased letters
	public static c_JSONArray m_getPurchasedLetters(int level, int word){
		c_JSONObject word_json = m_getWordData2(m_makeWordKey(level, word));
		
		if(word_json == null) return null;
		
		return bb_std_lang.as(c_JSONArray.class,word_json.p_GetItem("l"));
	}
	
	/**
	 * Records a bought letter index for a word, creating the word object and its "l" array when
	 * they are missing; an index that is already present returns early without writing.
	 */
	public static void m_addPurchasedLetter(int level, int word, int index){
		String key = m_makeWordKey(level, word);
		c_JSONObject word_json = m_getWordData2(key);
		if(word_json == null) word_json = new c_JSONObject().m_JSONObject_new();
		
		c_JSONArray json;
		
		if(word_json.m_values.p_Contains("l")){
			json = bb_std_lang.as(c_JSONArray.class,word_json.p_GetItem("l"));
		}else{
			json = new c_JSONArray().m_JSONArray_new();
		}
		
		// check for existence
		c_Enumerator it = json.m_values.p_ObjectEnumerator();
		while(it.p_HasNext()){
			if(it.p_NextObject().p_ToInt() == index){
				return;
			}
		}
		
		// add index
		json.p_AddPrim6(index);
		
		// Attaching the array and the word object again is needed when either was just created;
		// otherwise the new objects would not be part of the saved tree.
		word_json.p_AddItem("l", json);
		m_langPack.p_AddItem(key, word_json);
	}
	
	// -----------------------------------------------
	// Rate
	public static void m_setRated(boolean bool){
		m_data.p_AddPrim("r", bool);
	}
	
	// -----------------------------------------------
	// Battery
	public static int m_getBatteryCharge(){
		// Defaults to 3 when no battery value is saved.
		return m_data.p_GetItem3("b", 3);
	}
	
	public static void m_addBatteryCharge(int num){
		int c = m_getBatteryCharge() + num;
		
		// Clamped at 0: with 3 stored, adding -5 stores 0.
		if(c < 0) c = 0;
		
		m_data.p_AddPrim2("b", c);
	}
	
	// -----------------------------------------------
	// Last click time
	public static int m_getLastClickTime(int level, int word){
		c_JSONObject word_json = m_getWordData2(m_makeWordKey(level, word));
		
		if(word_json == null) return 0;
		
		return word_json.p_GetItem3("t", 0);
	}
	
	public static void m_updateLastClickTime(int level, int word, int time){
		String key = m_makeWordKey(level, word);
		c_JSONObject word_json = m_getWordData2(key);
		if(word_json == null) word_json = new c_JSONObject().m_JSONObject_new();
		
		word_json.p_AddPrim2("t", time);
		
		// Attaching the word object makes a newly created one part of m_langPack.
		m_langPack.p_AddItem(key, word_json);
	}
	
	// -----------------------------------------------
	// Update word or level status
	public static void m_updateWordStatus(int level, int word, int status){
		String key = m_makeWordKey(level, word);
		c_JSONObject word_json = m_getWordData2(key);
		if(word_json == null) word_json = new c_JSONObject().m_JSONObject_new();
		
		int st = word_json.p_GetItem3("s", 0);
		// Status never decreases: a stored 1 updated with 0 stays 1.
		st = bb_math.g_Max(st, status);
		
		word_json.p_AddPrim2("s", st);
		
		m_langPack.p_AddItem(key, word_json);
	}
	
	// unlock a level, false if it was already unlocked
	public static boolean m_unlockLevel(int next){
		// Only status 1 counts as already unlocked; level 0 always reports 1, so unlocking it
		// returns false.
		if(m_getLevelStatus2(next) == 1) return false;
		
		m_langPack.p_AddPrim2("l_" + String.valueOf(next), 1);
		
		return true;
	}
	
	// -----------------------------------------------
	// Get first unsolved word after the given one
	public static int m_getNextUnsolved(int level, int word){
		// Returns the first word after the given position that has no saved entry or has status 0,
		// or the word count when none is left. Example: with 5 words, word=1, word 2 solved and
		// word 3 unsaved, the result is 3.
		for(int i = word + 1; i < bb_std_lang.length(m_order[level]); i++){
			c_JSONObject json = m_getWordData2(m_makeWordKey(level, i));
			
			if(json == null){
				// not saved yet, include it
				return i;
			}
			
			if(m_getWordStatus(json) == 0){
				// unsolved, include it
				return i;
			}
		}
		
		return bb_std_lang.length(m_order[level]);
	}
	
	// -----------------------------------------------
	// Misc
	public static int m_getSeed(String answer){
		// Returns the character code of the answer's first character, or of its second when the
		// answer is listed in m_seedExceptions; for example, "cat" gives 99 ('c').
		for(int i = 0; i < bb_std_lang.length(m_seedExceptions); i++){
			if(m_seedExceptions[i].compareTo(answer) == 0){
				return answer.charAt(1);
			}
		}
		
		return answer.charAt(0);
	}
	
	// -----------------------------------------------
	// get char count
	public static int m_getSpaceCount(String a, String remove){
		// Counts the characters of a that occur anywhere in remove; the break keeps each character
		// counted once even if remove lists it twice, so "a b-c" with " -" gives 2.
		int num = 0;
		
		for(int i = 0; i < a.length(); i++){
			for(int j = 0; j < remove.length(); j++){
				if(a.charAt(i) == remove.charAt(j)){
					num++;
					
					break;
				}
			}
		}
		
		return num;
	}
	
	// -----------------------------------------------
	// get answer without spaces
	public static String m_getWordNoSpaces(String a, String remove){
		// Keeps, in order, the characters of a that are not in remove: "a b-c" with " -" gives
		// "abc", whose length is a's length minus m_getSpaceCount for the same arguments.
		String n = "";
		
		for(int i = 0; i < a.length(); i++){
			boolean found = false;
			
			for(int j = 0; j < remove.length(); j++){
				if(a.charAt(i) == remove.charAt(j)){
					found = true;
					
					break;
				}
			}
			
			if(!found){
				n += bb_std_lang.slice(a,i,i+1);
			}
		}
		
		return n;
	}
	
	static int[] m_removeCost;
	static int[] m_revealCost;
	static int[] m_revealWordCost;
	
	static int[] m_UNLOCK_THRESHOLD;
	
	static int[] m_langActive;
}
