/*
 * Static wrappers that draw watermark text onto a view by delegating to ContactHelper. When no
 * colours are given, a default colour pair is used.
 */
package com.taltevo.android.oa.enterprisenotice.utils;

import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.contacts.ContactHelper;

public class EnterpriseNoticeHelper {

    private static final String TAG = EnterpriseNoticeHelper.class.getSimpleName();


    private EnterpriseNoticeHelper() {
    }

    /**
     * 设置水印文字
     */
    public static void setWaterMarkText(String text , View view) {
        // The default colours come from the view's own resources: sdk_color_white as foreground
        // and sdk_color_003 as background. The view must not be null.
        setWaterMarkText(text, view, view.getContext().getResources().getColor(R.color.sdk_color_white), view.getContext().getResources().getColor(R.color.sdk_color_003));
    }
    public static void setWaterMarkText(String text , View view , int foregorud , int background){
        ContactHelper.setWaterMarkText(text, view, foregorud, background);
    }
}
