/*
 * Small view helpers that pick a TabLayout mode by comparing the summed natural width of its
 * children with the display width in pixels, and that fetch an activity's root content view.
 */
package com.taltevo.android.oa.punch.utils;

import android.app.Activity;
import android.content.res.Resources;
import com.google.android.material.tabs.TabLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.app.TaltevoApp;

public class MyUtils {

    /**
     * 根据tab宽度，动态设置tablayout的mode
     * */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        // A tie counts as fitting: children totalling 900 px or exactly 1080 px on a 1080 px
        // screen give fixed mode, while 1200 px gives scrollable mode.
        if (calculateTabWidth(tabLayout) <= getScreenWith()) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * 计算tablayout的宽度
     *
     * @return int
     */
    private static int calculateTabWidth(TabLayout tabLayout) {
        int width = 0;

        //为保证准确获取实际宽度，所以采用完整遍历
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View ll = tabLayout.getChildAt(i);

            //测量ll的宽度
            ll.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            width += ll.getMeasuredWidth();
        }

        return width;
    }

    public static int getScreenWith() {
        Resources resources = TaltevoApp.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        return dm.widthPixels;
    }

    /**
     * 获取Activity的根试图
     */
    public static View getRootView(Activity context) {
        // This is the first child of the content frame, which is the view set through
        // setContentView.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }
}
