/*
 * Defines the preference key that stores the notice history id, and assigns SANDBOX the notice
 * preferences name when the class loads.
 */
package com.taltevo.android.message.notice;

import com.taltevo.android.base.BasePreferences;

/**
 * <p> Notice message SharedPreferences
 */
public class NoticeMessagePerferences extends BasePreferences {

    public static final String KEY_HISTORY_ID = "key_history_id";

    static {
        SANDBOX = "shared_prefs_notice_message";
    }

}
