/*
 * Collects every TextView under an activity window's decor view, subclasses included, by a
 * depth-first walk that visits children in index order.
 */
package com.taltevo.android.tools;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图树的小工具。
 */
public class ViewUtils {

    /** 页面里所有的 TextView（含 EditText、Button），按树的顺序。 */
    public static List<TextView> getAllChildTextViewFormActivity(Activity activity) {
        List<TextView> result = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), result);
        return result;
    }

    private static void collect(View view, List<TextView> result) {
        // A TextView is added and the walk moves on; only ViewGroups are descended into, and any
        // other view is skipped.
        if (view instanceof TextView) {
            result.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), result);
            }
        }
    }
}
