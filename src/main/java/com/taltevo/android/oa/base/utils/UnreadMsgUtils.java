/*
 * Shows a count on a MsgView badge and hides the badge for zero or negative counts.
 */
package com.taltevo.android.oa.base.utils;

import android.view.View;

import com.taltevo.android.oa.base.view.MsgView;

/**
 * 未读数角标：0及以下隐藏，超过99显示99+
 */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        if (num <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        // 5 shows "5", 99 shows "99", and 120 shows "99+".
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
