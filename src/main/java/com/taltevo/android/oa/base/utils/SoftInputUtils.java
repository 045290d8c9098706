/*
 * Hides the soft keyboard for a given view, or for an activity's focused view.
 */
package com.taltevo.android.oa.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 收起软键盘
 */
public class SoftInputUtils {

    public static void hideSoftInputFromWindow(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Without a focused view it falls back to the decor view, which still supplies the window
        // token that the input method manager needs.
        hideSoftInputFromWindow(view != null ? view : activity.getWindow().getDecorView());
    }
}
