/*
 * Persists the access-point list as one string in a private shared-preferences file. Saving joins
 * the entries with a fixed separator and loading splits on the same separator.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MessagePreference extends BasePreferences {
    static {

        // SANDBOX is the static field inherited from BasePreferences, so this value applies once
        // MessagePreference is initialized.
        SANDBOX = "shared_prefs_message";
    }
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";

    /**
     * Returns null only for a null context; an empty stored value gives an empty list, and the
     * result is a new ArrayList the caller may change.
     */
    public static List<String> getAccessPoints(Context ctx) {
        if (ctx == null) {
            return null;
        }

        SharedPreferences pref = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String value = pref.getString(PREF_KEY_ACCESS_POINTS, "");
        ArrayList<String> aps = new ArrayList<String>(Arrays.asList(TextUtils.split(value, "\u201a\u2017\u201a")));
        return aps;
    }

    /**
     * A null or empty list is stored as an empty string; an entry that contains the separator
     * comes back split into pieces on the next load.
     */
    public static void saveAccessPoints(Context ctx, List<String> aps) {
        if (ctx == null) {
            return;
        }

        SharedPreferences pref = ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if(CollectionUtils.isEmpty(aps)) {
            editor.putString(PREF_KEY_ACCESS_POINTS, "");
            editor.apply();
        } else {
            String serialized = TextUtils.join("\u201a\u2017\u201a", aps.toArray(new String[aps.size()]));
            editor.putString(PREF_KEY_ACCESS_POINTS, serialized);
            editor.apply();
        }
    }

    /**
     * True when at least one entry passes Utils.isNullString as non-null; false for a null or
     * empty list.
     */
    public static boolean checkAccessPoints(List<String> aps) {

        if (CollectionUtils.isNotEmpty(aps)) {
            for (String ap : aps) {
                if (!Utils.isNullString(ap)) {
                    return true;
                }
            }
        }

        return false;
    }
}
