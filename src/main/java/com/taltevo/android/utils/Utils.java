/*
 * Holds small shared helpers: checks for empty or "null" text, quiet closing of streams and
 * cursors, opening a coordinate in a map app, and turning numeric progress codes into localized
 * dialog messages.
 */
package com.taltevo.android.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class Utils {
    public static final boolean ONLY_USE_WEB_MAP = true;
	
    /**
     * Codes accepted by getProgressDialogMsg; each one selects a single string resource.
     */
    public static final int LOCATING = 1;
    public static final int UPLOADING = 2;
    public static final int SYNING = 3;
    public static final int LOADING = 4;
    public static final int SEARCHING = 5;
    public static final int CHECKING = 6;
    public static final int WAITING = 7;
    public static final int LOGINING = 8;
    public static final int IDENTIFY = 9;
    
    
    public static boolean isNullString(String s) {
        // Null, empty and whitespace-only text, and the literal words "null" and "NULL", count as
        // empty; "Null" in other casing does not.
        return s == null || s.length() == 0 || s.trim().length() == 0 || s.equalsIgnoreCase(null) || s.equals("") || s.equals("null") || s.equals("NULL");
    }

    public static boolean isNullString(CharSequence s) {
        // Unlike the String overload, whitespace is not trimmed, and the literal comparisons match
        // only when s is itself a String, because types such as StringBuilder compare by identity.
        return s == null || s.length() == 0  || s.equals("") || s.equals("null") || s.equals("NULL");
    }
    
	public static void close(Closeable closeable) {
		if (null != closeable) {
			try {
				// Any IOException from close is swallowed, so callers cannot tell whether closing
				// failed.
				closeable.close();
			} catch (IOException e) {
				// do nothing
			}
		}
	}

    public static void close(Cursor closeable) {
        if (null != closeable) {
            // Cursor arguments select this overload; exceptions from close are not caught here.
            closeable.close();
        }
    }

    /**
     * 优先用谷歌地图打开，没有则用 geo 协议交给其他地图应用
     */
    public static boolean showOnMap(Context context, double latitude, double longitude) {
        boolean hasMap = true;
        try {
            // First tries the Google Maps activity by explicit component. If it is not installed,
            // ActivityNotFoundException moves on to a geo: URI that any map app can handle, and if
            // that also fails a toast is shown and false is returned.
            String uri = formatLatitudeLongitude("http://maps.google.com/maps?f=q&q=(%s,%s)", latitude, longitude);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            ComponentName componentName = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                //其他地图应用
                String geo = formatLatitudeLongitude("geo:%s,%s", latitude, longitude);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geo));
                context.startActivity(intent);
            } catch (Exception e2) {
                ToastManager.showToastShort(context, R.string.map_application_notfound);
                hasMap = false;
            }
        }
        return hasMap;
    }

    public static String getProgressDialogMsg(int what) {
        // Uses the context from TaltevoApp.getContext() when the caller has none.
        return getProgressDialogMsg(TaltevoApp.getContext(), what);
    }

    public static String getProgressDialogMsg(Context context, int what) {
        // Codes outside 1 to 9 leave the message empty.
        String msg = "";
        switch(what) {
            case LOCATING : {
                msg = context.getString(R.string.locating);
                break;
            }
            case UPLOADING : {
                msg = context.getString(R.string.uploading);
                break;
            }
            case SYNING : {
                msg = context.getString(R.string.syning);
                break;
            }
            case LOADING : {
                msg = context.getString(R.string.loading);
                break;
            }
            case SEARCHING : {
                msg = context.getString(R.string.searching);
                break;
            }
            case CHECKING : {
                msg = context.getString(R.string.checking);
                break;
            }
            case WAITING : {
                msg = context.getString(R.string.waiting);
                break;
            }
            case LOGINING : {
                msg = context.getString(R.string.logining);
                break;
            }
            case IDENTIFY : {
                msg = context.getString(R.string.identifing);
                break;
            }
        }
        return msg;
    }
    
    public static String formatLatitudeLongitude(String format, double latitude, double longitude) {
        // Locale.ENGLISH fixes the decimal separator for numeric conversions such as %f; with the
        // %s formats used here, each double prints in its own text form, e.g. 31.5 as "31.5".
        return String.format(Locale.ENGLISH, format, latitude, longitude);
    }
}
