/*
 * Column names for the draft rows that Draft writes and queries: hashed main and sub keys, their
 * text copies, and the content.
 */
package com.taltevo.android.cache.draft;

public class DataDraft {
	public static final String KEY_MAIN_ID = "_id"; 
	/**
	 * Lookups compare against this int hash of the main key, while the text column keeps the
	 * original string.
	 */
	public static final String KEY_MAIN_KEY = "cache_main_key";
	public static final String KEY_SUB_KEY = "cache_sub_key";
	
	public static final String KEY_MAIN_KEY_TEXT = "cache_main_key_text";
	public static final String KEY_SUB_KEY_TEXT = "cache_sub_key_text";

	public static final String KEY_CONTENT = "cache_content";
}
