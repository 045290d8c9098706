/*
 * Static helpers for the first-launch guide: checking the stored Guide's style, recording in
 * SharedPreferences whether the guide has run, and launching the matching guide activity.
 */
package com.taltevo.android.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.taltevo.android.utils.Stash;

public class ZlGuide {
    public static final String SANDBOX = "shared_prefs";
    public static final String PREF_KEY_FIRST_TIME_OPEN = "pref_key_first_time_open";

    /**
     * 是否支持指引类型
     */
    public static boolean isGuideSupported(){
        Guide guide = (Guide) Stash.getObject("TAG_DATA_OBJECT", Guide.class);
        // A style code that fromCode cannot map, or one that maps to UNSUPPORT, counts as
        // unsupported, as does having no Guide stored.
        if (guide == null || GuideStyle.fromCode(guide.style) == null || GuideStyle.fromCode(guide.style) == GuideStyle.UNSUPPORT){
            return false;
        }
        return true;
    }


    /**
     * 是否首次打开
     */
    public static boolean isGuided(Context context){
        if (context == null){
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        // Defaults to true, so this returns true until setGuided has written false under the same
        // key.
        return sharedPreferences.getBoolean(PREF_KEY_FIRST_TIME_OPEN, true);
    }

    /**
     * 标记已首次指引
     */
    public static void setGuided(Context context){
        if (context == null){
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREF_KEY_FIRST_TIME_OPEN, false);
        // apply writes asynchronously, so the method returns before the value reaches disk.
        editor.apply();
    }

    /**
     * 首次指引
     */
    public static boolean start(Activity activity, GuideStyle style){
        if (style == null){
            return false;
        }
        // The first three styles use GuideActivity and the next two use GuideActivity2; finishing
        // the caller removes it from the back stack. UNSUPPORT and any other value reach default
        // and launch nothing.
        switch (style){
            case ALL:
            case NO_LOGO:
            case ALL_SLIDE:
                activity.startActivity(new Intent(activity, GuideActivity.class));
                activity.finish();
                return true;
            case NO_LOGO_TITLE:
            case NO_LOGO_TITLE_CONTENT:
                activity.startActivity(new Intent(activity, GuideActivity2.class));
                activity.finish();
                return true;
            default:
                return false;
        }
    }
}
