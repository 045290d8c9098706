/*
 * A ListView that measures itself tall enough for all its rows rather than a fixed scrolling
 * window; only the height spec handed to the superclass is changed.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 still fits in the 30 size bits of a MeasureSpec, and AT_MOST
        // makes ListView measure its rows and take their summed height, up to that bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // 将重新计算后的大小（参数expandSpec）作为新的参数传递到父类的onMeasure()
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
