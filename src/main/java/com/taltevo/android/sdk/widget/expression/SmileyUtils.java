package com.taltevo.android.sdk.widget.expression;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.sdk.widget.utils.WidgetUtils;

/**
 * Soft keyboard helpers of the input bars: shows and hides the keyboard, tells whether it is open, and
 * remembers its last height so that the expression and attachment panels can take its place.
 */
public class SmileyUtils {

    /**
     * The last keyboard height is kept in this preference file, so it lasts across restarts.
     */
    private static final String PREF_NAME = "smiley_utils";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    /**
     * Used until a keyboard has been seen open.
     */
    private static final int DEFAULT_KEYBOARD_HEIGHT_DP = 260;
    /**
     * A gap below the visible frame of up to this height is not taken as a keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    public static void showKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus comes first, because showSoftInput acts on the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard is taken as open when the window's visible frame leaves out more of the screen
     * than a keyboard's least height; its height is then remembered for getKeyboardHeight.
     */
    public static boolean isKeyBoardShow(Activity activity) {
        int height = getVisibleKeyboardHeight(activity);
        if (height > WidgetUtils.dp2px(activity, MIN_KEYBOARD_HEIGHT_DP)) {
            prefs(activity).edit().putInt(KEY_KEYBOARD_HEIGHT, height).apply();
            return true;
        }
        return false;
    }

    /**
     * The height the keyboard has now when it is open, else the last one seen, else a default.
     */
    public static int getKeyboardHeight(Activity activity) {
        // isKeyBoardShow also saves the height, so an open keyboard refreshes the stored value.
        if (isKeyBoardShow(activity)) {
            return getVisibleKeyboardHeight(activity);
        }
        // The stored value is in pixels. The default is converted from dp on each call.
        return prefs(activity).getInt(KEY_KEYBOARD_HEIGHT, WidgetUtils.dp2px(activity, DEFAULT_KEYBOARD_HEIGHT_DP));
    }

    private static int getVisibleKeyboardHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The root view's height less the visible frame's bottom is what the keyboard covers. For
        // example, 2400 - 1500 = 900 px. This is clamped to 0.
        int screenHeight = decorView.getRootView().getHeight();
        return Math.max(0, screenHeight - rect.bottom);
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so no activity is held by the preferences.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
