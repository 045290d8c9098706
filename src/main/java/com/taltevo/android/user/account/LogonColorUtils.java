/*
 * Builds the login screen's protocol checkbox drawable and underline setting from app resources.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;

/**
 * 登录界面颜色工具类
 */
public class LogonColorUtils {
    /**
     * 获取登录界面协议钩选标记
     */
    public static Drawable getProtocolCheckDrawable(Context context){
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sign_checkbox_protocol);
        // Tints with a color state list, so each drawable state takes its color from
        // logon_protocol_checkbox_multi.
        drawable = TintUtils.tintDrawableStateList(drawable, ContextCompat.getColorStateList(context, R.color.logon_protocol_checkbox_multi));

        int left = 0;
        int right = drawable.getMinimumWidth();
        int top = 0;
        int bottom = drawable.getMinimumHeight();
        // Bounds are set to the minimum size so the drawable already has a size when a caller
        // draws it without assigning bounds, as setCompoundDrawables requires.
        drawable.setBounds(left, top, right, bottom);

        return drawable;
    }

    /**
     * 获取登录界面协议文字是否带下划线
     */
    public static boolean showProtocolUnderline(Context context){
        // The underline is shown only when the logon_style_flag integer resource is 0; any other
        // value hides it.
        return 0 == context.getResources().getInteger(R.integer.logon_style_flag);
    }
}
