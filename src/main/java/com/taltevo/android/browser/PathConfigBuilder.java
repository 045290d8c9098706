/*
 * Maps PathConfig objects to and from rows of one SQLite table. The column names, the create
 * statement and the projection share the same constants, and build reads columns by fixed
 * position, so it only works with a cursor queried with PROJECTION.
 */
package com.taltevo.android.browser;

import android.content.ContentValues;
import android.database.Cursor;

public class PathConfigBuilder {

	public static final String TABLE_NAME = "table_path_config"; 
	
	public static final String KEY_ID = "_id";
	public static final String KEY_NAMESPACE = "namespace";
	public static final String KEY_TYPE = "type"; 
	public static final String KEY_VERSION = "version"; 
	public static final String KEY_PATH = "path";
	public static final String KEY_NAME = "name";
	public static final String KEY_ICON = "icon";
	public static final String KEY_REMARK = "remark";
	public static final String KEY_LOGIN_ACCOUNT = "login_account";
	public static final String KEY_TABLE_VERSION = "table_version";
	
	/**
	 * Column order here must match the INDEX_ constants below; reordering either one makes build
	 * read the wrong columns.
	 */
	public static final String[] PROJECTION = 
	new String[] {
		KEY_ID,
		KEY_NAMESPACE,
		KEY_TYPE,
		KEY_VERSION,
		KEY_PATH,
		KEY_NAME,
		KEY_ICON,
		KEY_REMARK,
		KEY_LOGIN_ACCOUNT,
		KEY_TABLE_VERSION
	};
	
	/**
	 * No column is unique apart from _id, so inserting the same namespace again adds another row
	 * rather than replacing it.
	 */
	public static final String SQL_CREATE_TABLE = "" +
	"create table if not exists " + TABLE_NAME + " ( " +
		KEY_ID + " integer primary key autoincrement" + ", " + 
		KEY_NAMESPACE + " text" + ", " + 
		KEY_TYPE + " integer" + ", " + 
		KEY_VERSION + " integer" + ", " + 
		KEY_PATH + " text" + ", " + 
		KEY_NAME + " text" + ", " + 
		KEY_ICON + " text" + ", " + 
		KEY_REMARK + " text" + ", " + 
		KEY_LOGIN_ACCOUNT + " integer" + ", " +
		KEY_TABLE_VERSION + " integer" + 
	" );";
	
	/**
	 * Reads by position, not by name, so the cursor must already be on a row and have the
	 * PROJECTION layout.
	 */
	public static PathConfig build(Cursor cursor) {
		PathConfig instance = new PathConfig(); 
		instance._id = cursor.getInt(INDEX_ID);
		instance.namespace = cursor.getString(INDEX_NAMESPACE);
		instance.type = cursor.getInt(INDEX_TYPE);
		// The column is declared integer, but a fractional version such as 1.5 is kept as a real
		// value, so it is read with getFloat.
		instance.version = cursor.getFloat(INDEX_VERSION);
		instance.path = cursor.getString(INDEX_PATH);
		instance.name = cursor.getString(INDEX_NAME);
		instance.icon = cursor.getString(INDEX_ICON);
		instance.remark = cursor.getString(INDEX_REMARK);
		instance.loginAccount = cursor.getInt(INDEX_LOGIN_ACCOUNT);
		instance.tableVersion = cursor.getInt(INDEX_TABLE_VERSION);
		return instance;
	}
	
	/**
	 * Leaves out _id so an insert lets the autoincrement key assign it; any _id set on the
	 * instance is not written.
	 */
	public static ContentValues toContentValues(PathConfig instance) {
		ContentValues values = new ContentValues();
		values.put(KEY_NAMESPACE, instance.namespace);
		values.put(KEY_TYPE, instance.type);
		values.put(KEY_VERSION, instance.version);
		values.put(KEY_PATH, instance.path);
		values.put(KEY_NAME, instance.name);
		values.put(KEY_ICON, instance.icon);
		values.put(KEY_REMARK, instance.remark);
		values.put(KEY_LOGIN_ACCOUNT, instance.loginAccount);
		values.put(KEY_TABLE_VERSION, instance.tableVersion);
		return values;
	}
	
	/**
	 * Positions within PROJECTION, starting at 0 for _id.
	 */
	private static final int INDEX_ID = 0;
	private static final int INDEX_NAMESPACE = 1;
	private static final int INDEX_TYPE = 2;
	private static final int INDEX_VERSION = 3;
	private static final int INDEX_PATH = 4;
	private static final int INDEX_NAME = 5;
	private static final int INDEX_ICON = 6;
	private static final int INDEX_REMARK = 7;
	private static final int INDEX_LOGIN_ACCOUNT = 8;
	private static final int INDEX_TABLE_VERSION = 9;
}
