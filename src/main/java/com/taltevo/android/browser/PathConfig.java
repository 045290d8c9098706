/*
 * Plain data holder for one stored path configuration row, with type constants separating web,
 * activity and fragment targets.
 */
package com.taltevo.android.browser;

public class PathConfig {
	public int _id; 
	public String namespace;
	public int type; 
	public float version; 
	public String path; 
	public String name;
	public String icon;
	public String remark;
	public int loginAccount;
	public int tableVersion;
	
	public static final int TYPE_WEB = 1; 
	public static final int TYPE_ACTIVITY = 2;
	public static final int TYPE_FRAGMENT = 3;
	
}
