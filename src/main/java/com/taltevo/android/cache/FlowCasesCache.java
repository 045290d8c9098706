/*
 * Caches flow cases for each api key, with one row per case holding the case id and the whole DTO
 * as JSON. updateAll deletes the key's rows when the list is empty. Otherwise it packs the
 * selection and the new rows into a Bundle and passes them to ContentResolver.call under the
 * method name function_cache, so what happens to the existing rows is decided in the provider.
 * getAllByApiKey queries by api key and rebuilds each case from its JSON with build.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseDTO;

import java.util.ArrayList;
import java.util.List;

public class FlowCasesCache {

	private static final String TAG = FlowCasesCache.class.getName();
	
	public static final String TABLE_NAME = "table_flow_cases_cache";

	public static final String KEY_MAIN_ID = "_id";
	public static final String KEY_API_KEY = "api_key";
	public static final String KEY_FLOW_CASE_ID = "flow_case_id";
	public static final String KEY_JSON = "json";

	public static final String CREATE_TABLE = "create table if not exists "
			+ TABLE_NAME + " (" 
			+ KEY_MAIN_ID + " integer primary key autoincrement, " 
			+ KEY_API_KEY + " text, " 
			+ KEY_FLOW_CASE_ID + " bigint, " 
			+ KEY_JSON + " text, " 
			+ "login_account bigint, " 
			+ "table_version integer" + "); ";

	public static final String[] PROJECTION = new String[] { 
		KEY_MAIN_ID,
		KEY_API_KEY, 
		KEY_FLOW_CASE_ID, 
		KEY_JSON
	};
	
	/**
	 * The positions match the order of PROJECTION and must change with it.
	 */
	private static final int _MAIN_ID = 0x00;
	private static final int _API_KEY = 0x01;
	private static final int _FLOW_CASE_ID = 0x02;
	private static final int _JSON = 0x03;
	
	/**
	 * Returns 0 for a null cursor; otherwise the cursor must already sit on a row.
	 */
	public static long getFlowCaseId(Cursor cursor) {
		long ret = 0;
		if(cursor != null)
			ret = cursor.getLong(_FLOW_CASE_ID);
		
		return ret;
	}
	
	/**
	 * Returns null for a null cursor; otherwise the DTO is parsed from the JSON column only, and
	 * the separate flow_case_id column is ignored.
	 */
	public static FlowCaseDTO build(Cursor cursor) {
		FlowCaseDTO flowCase = null;
		if(cursor != null)
			flowCase = GsonHelper.fromJson(cursor.getString(_JSON), FlowCaseDTO.class);
		
		return flowCase;
	}
	
	/**
	 * flowCase must not be null: its id fills the flow_case_id column and the whole object is
	 * serialized into json.
	 */
	public static ContentValues toContentValues(FlowCaseDTO flowCase, String apiKey) {
		ContentValues content = new ContentValues();
		
		content.put(KEY_API_KEY, apiKey);
		content.put(KEY_FLOW_CASE_ID, flowCase.getId());
		content.put(KEY_JSON, GsonHelper.toJson(flowCase));
		
		return content;
	}
	
	/**
	 * Update all flow cases of the api key, replacing the cached ones
	 * @param context
	 * @param apiKey
	 * @param flowCases
	 */
	public static synchronized void updateAll(Context context, String apiKey, List<FlowCaseDTO> flowCases) {
		ContentResolver resolver = context.getContentResolver();

    	// A null or empty list only clears the key's rows, since there is nothing to hand to the
    	// provider call.
    	if(flowCases == null || flowCases.size() == 0) {
    		String selection = KEY_API_KEY + " = '" + apiKey + "'";
    		resolver.delete(CacheProvider.CacheUri.FLOWCASE_CACHE, selection, null);
    		return;
    	}
		
		ContentValues[] values = new ContentValues[flowCases.size()];
    	for(int i = 0; i < flowCases.size(); i++) {
    		values[i] = toContentValues(flowCases.get(i), apiKey);
    	}
    	
    	String selection = KEY_API_KEY + " = '" + apiKey + "'";
    	// The same selection used by the delete branch travels in the bundle, so the provider
    	// receives which rows belong to this api key along with the new values.
    	Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.FLOWCASE_CACHE, selection, null, values);

    	resolver.call(CacheProvider.CacheUri.FLOWCASE_CACHE, 
    			"function_cache", 
    			null, 
    			bundle);
	}
	
	/**
	 * get all flow cases by apiKey
	 * @param context
	 * @param apiKey
	 */
	public static List<FlowCaseDTO> getAllByApiKey(Context context, String apiKey) {
		ContentResolver resolver = context.getContentResolver();
		
		// The list stays empty when the provider returns no cursor or no matching rows.
		List<FlowCaseDTO> coverList = new ArrayList<FlowCaseDTO>();
		
		Cursor cursor = null;
		try {
			String selection = KEY_API_KEY + " = '" + apiKey + "'";
			cursor = resolver.query(CacheProvider.CacheUri.FLOWCASE_CACHE, PROJECTION, selection, null, null);
			if(cursor != null) {
				while(cursor.moveToNext()) {
                    FlowCaseDTO flowCase = build(cursor);
					coverList.add(flowCase);
				}
			}
		} finally {
			// Closed in finally so the cursor is released even when parsing a row throws.
			Utils.close(cursor);
		}
		
		return coverList;
	}
}
