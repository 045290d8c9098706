/*
 * Helpers for the toolbar. They read the theme's up arrow, tint a drawable resource with a colour
 * resource, and use reflection on the menu's class so overflow items show their icons.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.Method;

/**
 * 标题栏的小工具。
 */
public class ToolBarUtils {

    /** 主题里的返回箭头（actionbar 的 homeAsUpIndicator）。 */
    public static Drawable getNavigationBackDrawable(Context context) {
        // Resolves the attribute against the context's theme; the drawable is null when the theme
        // does not set it.
        android.content.res.TypedArray array = context.obtainStyledAttributes(
                new int[]{androidx.appcompat.R.attr.homeAsUpIndicator});
        Drawable drawable = array.getDrawable(0);
        // The TypedArray must be recycled after use; the drawable has already been taken out of
        // it.
        array.recycle();
        return drawable;
    }

    /** 返回箭头 drawableRes 着上 colorRes 的颜色。 */
    public static Drawable getNavigationBackDrawable(Context context, int colorRes, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** 让溢出菜单里的项也显示图标。 */
    public static void setOptionalIconsVisible(Menu menu) {
        if (menu == null) {
            return;
        }
        try {
            // Looks only at the menu's concrete class, including its private methods. If that
            // class does not declare the method, the lookup throws and the catch leaves the menu
            // unchanged.
            Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(menu, true);
        } catch (Exception e) {
            // 不是 MenuBuilder 时保持原样
        }
    }
}
