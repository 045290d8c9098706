/*
 * Resolves a namespace into launch targets and builds the Intent that opens them. findPath reads
 * path rows through a content provider, keeps web rows only for the current version and memoizes
 * the list in a static cache, which updateWebConfig and clearWebHistoryVersion empty when they
 * change rows. buildIntent picks a target from a message in a fixed order (url, an arg-only
 * message, a web/ namespace, then a stored config), and isMultiple applies the same first steps.
 */
package com.taltevo.android.browser;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.SparseArray;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

import java.util.ArrayList;

public class PathManager {
	private static final String TAG = PathManager.class.getSimpleName();
	
	public static final String KEY_FOR_RESULT = "for_result";
	public static final String KEY_RESULT_JSON = "resultJson";
	
	public static final String KEY_ARG = "arg";
	public static final String KEY_LAUNCH_MODE = "launch-mode";
	public static final String LAUNCH_MODE_JSON = "json";
	
	/**
	 * Keyed by namespace.hashCode(), not the string itself, and shared by every caller in the
	 * process.
	 */
	private static SparseArray<ArrayList<PathConfig>> sCache = new SparseArray<ArrayList<PathConfig>>();
	private static final int MAX_CACHE_SIZE = 200;
	private static ArrayList<PathConfig> findInCache(String namespace) {
		return sCache.get(namespace.hashCode());
	}
	/**
	 * At 200 entries it removes those at positions 0 to 99; SparseArray keeps keys sorted, so
	 * these are the 100 smallest hash codes, not the oldest entries.
	 */
	private static void add2Cache(String namespace, ArrayList<PathConfig> paths) {
		if(sCache.size() >= MAX_CACHE_SIZE) {
			for (int i = 0; i < MAX_CACHE_SIZE / 2; i++) {
				sCache.removeAt(i);
			}
		}
		sCache.put(namespace.hashCode(), paths);
	}
	
	/**
	 * With current version 3.0, web rows stored at 2.0 or 2.5 are deleted while 3.0 rows stay; the
	 * cache is dropped only when a row was actually removed.
	 */
	public static void clearWebHistoryVersion(Context context) {
		float version = VersionController.get(context.getApplicationContext()).getCurrentVersion();
		String where = PathConfigBuilder.KEY_TYPE + "=" + PathConfig.TYPE_WEB + " AND " + PathConfigBuilder.KEY_VERSION + "<" + version;
		
		int rows = context.getContentResolver().delete(CacheProvider.CacheUri.PATH_REFERENCE, where, null);
		if(rows > 0) {
			sCache.clear();
		}
	}
	
	/**
	 * A cached list comes back as the same instance on every call, so callers should not modify
	 * it. A null cursor yields an empty list that is not cached.
	 */
	public static ArrayList<PathConfig> findPath(Context context, String namespace) {
		float version = VersionController.get(context.getApplicationContext()).getCurrentVersion();
		
		ArrayList<PathConfig> paths = findInCache(namespace);
		if(paths == null) {
			paths = new ArrayList<PathConfig>();
			String where = PathConfigBuilder.KEY_NAMESPACE + "=?";
			Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.PATH_REFERENCE, PathConfigBuilder.PROJECTION, where, new String[] {namespace}, null);
			if(cursor != null) {
				try {
					while(cursor.moveToNext()) {
						PathConfig path = PathConfigBuilder.build(cursor);
						// Web rows count only when their version equals the current one exactly (a
						// 2.5 row is skipped under 3.0); activity and fragment rows are kept at
						// any version.
						switch (path.type) {
						case PathConfig.TYPE_WEB:
							if(path.version == version) {
								paths.add(path);
							}
							break;
						default:
							paths.add(path);
							break;
						}
					}

					// Cached even when empty, so a namespace with no rows is not queried again
					// until the cache is cleared.
					add2Cache(namespace, paths);
				} finally {
					if(cursor != null) {
						cursor.close();
					}
				}
			}
		}
		
		return paths;
	}
	
	/**
	 * All entries are converted before anything is written, so a JSONException, such as a missing
	 * or non-object "config", returns false with no rows inserted. Entries without a namespace are
	 * skipped, and true is returned even when none qualified.
	 */
	public static boolean updateWebConfig(Context context, float version, JSONArray entries) {
		boolean rlt = false;
		try {
				ArrayList<ContentValues> values = new ArrayList<ContentValues>();
				final int size = entries.length();
				for(int i = 0; i < size; i++) {
					JSONObject entry = (JSONObject)entries.get(i); 
					
					String namespace = entry.getString("namespace", null);
					if(namespace != null) {
						PathConfig file = new PathConfig(); 
						file.type = PathConfig.TYPE_WEB;
						file.version = version;
						file.namespace = namespace;
						file.path = entry.getJSONObject("config").toString();
						file.remark = entry.getString("remark", "");
						values.add(PathConfigBuilder.toContentValues(file));
					}
				}
				
				if(values.size() > 0) {
					ContentValues[] array = new ContentValues[values.size()];
					values.toArray(array);
					context.getContentResolver().bulkInsert(CacheProvider.CacheUri.PATH_REFERENCE, array); 
					sCache.clear();
				}
				
				rlt = true;
			} catch(JSONException ex) {

			} 
		return rlt;
	}
	
	/**
	 * A message with a url, or holding only arg, is never multiple; otherwise the result is true
	 * when the namespace has two or more configs.
	 */
	public static boolean isMultiple(Context context, JSONObject msg) {
		boolean rlt = false;
L:		while(true) {
			String url = msg.getString("url", null);
			if(url != null) {
				break L;
			}
			
			if(msg.length() == 1 && msg.has("arg")) { //only has "arg" paramete
				break L;
			}
			
			String namespace = msg.getString("namespace", null);
			if(namespace != null) {
				rlt = findPath(context, namespace).size() > 1; 
			}
			
			break L;
		}
		return rlt;
	}

	/**
	 * Returns null when context or entry is null, the class in entry.path cannot be loaded, or the
	 * type is unknown. Web entries carry the whole arg; activity and fragment entries carry only
	 * its "object" value, or "{}" when absent. arg must not be null.
	 */
	public static Intent buildIntent(Context context, PathConfig entry, boolean forResult, JSONObject arg) {
		Intent intent = null;
		
		if(context != null && entry != null) {
			switch (entry.type) {
			case PathConfig.TYPE_WEB:
				intent = new Intent(context, EngineActivity.class);
				intent.putExtra("start_mode", 0);
				intent.putExtra("content", arg.toString());
				intent.putExtra(KEY_FOR_RESULT, forResult);
				break;
			case PathConfig.TYPE_ACTIVITY:{
					try{
						Class<?> activityClass = context.getClassLoader().loadClass(entry.path);
						if(activityClass != null) {
							intent = new Intent();
							intent.setClassName(context, entry.path);
							intent.putExtra(KEY_LAUNCH_MODE, PathManager.LAUNCH_MODE_JSON);
							if(arg.has("object")) {
								intent.putExtra(PathManager.KEY_ARG, arg.get("object").toString());
							} else {
								intent.putExtra(PathManager.KEY_ARG, "{}");
							}
							intent.putExtra(KEY_FOR_RESULT, forResult);
						}
					}catch(ClassNotFoundException ex) {
						ELog.w(TAG, "buildIntent, can't find class: " + entry.path);
						break;
					} catch (JSONException e1) {
						e1.printStackTrace();
						intent = null;
						break;
					}
				}
				
				break;
			case PathConfig.TYPE_FRAGMENT: {
					try{
						Class<?> fragmentClass = context.getClassLoader().loadClass(entry.path);
						if(fragmentClass != null) {
							intent = new Intent(context, FragmentLaunch.class);
							intent.putExtra("fragmentName", entry.path);
							intent.putExtra(KEY_LAUNCH_MODE, PathManager.LAUNCH_MODE_JSON);
							try {
								if(arg.has("object")) {
									intent.putExtra(PathManager.KEY_ARG, arg.get("object").toString());
								} else {
									intent.putExtra(PathManager.KEY_ARG, "{}");
								}
							} catch (JSONException e) {
								e.printStackTrace();
								intent = null;
								break;
							}
							intent.putExtra(KEY_FOR_RESULT, forResult);
						}
					} catch(ClassNotFoundException ex) {
						ELog.w(TAG, "buildIntent, can't find class: " + entry.path);
						break;
					}
				}
				
				break;
			default:
				ELog.w(TAG, "buildIntent unsupport PathConfig type: " + entry.type);
				break;
			}
		}
		return intent;
	}
	
	/**
	 * Returns null when no case applies or the namespace has no stored config; with several
	 * configs only the first is used.
	 */
	public static Intent buildIntent(Context context, boolean forResult, JSONObject msg) {
		Intent intent = null;
L:		while(true) {
			String url = msg.getString("url", null);
			if(url != null) {
				intent = new Intent(context, EngineActivity.class);
				intent.putExtra("start_mode", 0);
				intent.putExtra("content", msg.toString());
				intent.putExtra(KEY_FOR_RESULT, forResult);
				break L;
			}
			
			// An arg-only message starts the engine in mode 7 with the arg string itself as
			// content, unlike mode 0, which receives the whole message.
			if(msg.length() == 1 && msg.has("arg")) { //only has "arg" paramete
				intent = new Intent(context, EngineActivity.class);
				intent.putExtra("start_mode", 7);
				intent.putExtra("content", msg.getString("arg", ""));
				intent.putExtra(KEY_FOR_RESULT, forResult);
				break L;
			}
			
			String namespace = msg.getString("namespace", null);
			if(namespace != null) {
				// Namespaces starting with web/ go straight to the engine without any lookup in
				// the stored configs.
				if(namespace.startsWith("web/")) {
					intent = new Intent(context, EngineActivity.class);
					intent.putExtra("start_mode", 0);
					intent.putExtra("content", msg.toString());
					intent.putExtra(KEY_FOR_RESULT, forResult);
				} else {
					ArrayList<PathConfig> values = PathManager.findPath(context, namespace);
					PathConfig entry = values.size() > 0 ? values.get(0) : null;
					if(entry != null) {
						intent = buildIntent(context, entry, forResult, msg);
					}
				}
			}
			
			break L;
		}
		
		return intent;
	}
}
