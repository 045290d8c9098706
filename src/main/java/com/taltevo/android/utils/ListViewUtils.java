/*
 * Scrolls a list view back to its first row with animation, shortening long trips.
 */
package com.taltevo.android.utils;

import android.widget.ListView;

/**
 * 列表视图的小工具。
 */
public class ListViewUtils {

    /** 平滑滚回顶部；离顶部很远时先跳到近处再滑，免得滑很久。 */
    public static void smoothScrollListViewToTop(ListView listView) {
        if (listView == null) {
            return;
        }
        // Past row 10 the list first jumps to row 10, so the smooth scroll covers at most ten
        // rows.
        if (listView.getFirstVisiblePosition() > 10) {
            listView.setSelection(10);
        }
        listView.smoothScrollToPosition(0);
    }
}
