/*
 * Overrides DrawerLayout's private minimum drawer margin through reflection.
 */
package com.taltevo.android.utils;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

/**
 * 侧滑抽屉的小工具。
 */
public class DrawerLayoutUtils {

    /** 抽屉展开时离屏幕另一边至少留出的宽度（像素），默认为 64dp。 */
    public static void setMinDrawerMargin(DrawerLayout drawerLayout, int margin) {
        try {
            Field field = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            field.setAccessible(true);
            field.setInt(drawerLayout, margin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
