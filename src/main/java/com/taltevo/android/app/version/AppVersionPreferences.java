/*
 * Names the preferences store and key for the version currently offered as an upgrade.
 */
package com.taltevo.android.app.version;

public class AppVersionPreferences {

    public static final String SANDBOX = "shared_prefs_app_version";

    /**
     * 当前提示升级的版本
     */
    public static final String KEY_CURRENT_UPDATE_VERSION = "current_update_version";

}
