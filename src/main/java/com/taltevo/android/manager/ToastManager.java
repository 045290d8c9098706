/*
 * Shows short or long toasts from string resources or plain text through one shared static Toast.
 * The public methods all funnel into the private show(), which creates that Toast once from the
 * application context and later only updates its text and duration before showing it again. As a
 * result, rapid calls replace the visible message rather than queueing several toasts.
 */
package com.taltevo.android.manager;

import android.content.Context;
import androidx.annotation.StringRes;
import android.widget.Toast;

/**
 * tost简单管理
 * 不论调用多少次，多次触发会显示最后一次的内容
 */
public class ToastManager {

    /**
     * Created on first use and reused afterwards; it is built from the application context, so no
     * Activity is retained by this static field.
     */
    private static Toast mToast;

    public static void show(Context context, int res) {
        showToastShort(context, res);
    }

    public static void show(Context context, String info) {
        showToastShort(context, info);
    }

    private static void show(Context context, CharSequence text, int duration) {
        // Calls with a null context are ignored here; the resource-id overloads, however, call
        // context.getResources() before reaching this check, so they need a non-null context.
        if (context == null) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text,
                    duration);
        } else {
            // Reusing the existing Toast means the latest text and duration overwrite whatever is
            // currently shown.
            mToast.setDuration(duration);
            mToast.setText(text);
        }
        mToast.show();

    }

    /**
     * 短时间显示吐司
     *
     * @param context 上下文
     * @param resId   字符串的id
     */
    public static void showToastShort(Context context, @StringRes int resId) {
        show(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示吐司
     *
     * @param context 上下文
     * @param text    文本内容
     */
    public static void showToastShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示吐司
     *
     * @param context 上下文
     * @param resId   字符串的id
     */
    public static void showToastLong(Context context, @StringRes int resId) {
        show(context, context.getResources().getText(resId), Toast.LENGTH_LONG);
    }

    /**
     * 长时间显示吐司
     *
     * @param context 上下文
     * @param text    文本内容
     */
    public static void showToastLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void toast(Context context, @StringRes int resId) {
        showToastShort(context, resId);
    }

    public static void toast(Context context, String text) {
        showToastShort(context, text);
    }
}
