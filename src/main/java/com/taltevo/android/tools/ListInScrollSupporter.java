/*
 * Sizes a ListView to the summed height of all its rows plus the dividers between them, so every
 * row shows at once inside a scrolling parent.
 */
package com.taltevo.android.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 滚动视图里的 ListView：把高度设成能放下全部项。
 */
public class ListInScrollSupporter {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // before its first layout the list has no width yet: its rows are then measured unbounded
        int width = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        // Each row is built fresh from the adapter, with no recycled view, and measured with
        // unbounded height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three 40 px rows with 2 px dividers give 120 + 2 × 2 =
        // 124, and an empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
