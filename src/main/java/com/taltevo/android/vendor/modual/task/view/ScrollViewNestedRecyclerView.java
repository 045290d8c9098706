/*
 * NestedScrollView subclass that adds no behaviour of its own; its three constructors only pass
 * their arguments on, so it can be created from code or inflated from XML layouts.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 内嵌列表的滚动视图：任务详情的头部和动态列表一起滚动
 */
public class ScrollViewNestedRecyclerView extends NestedScrollView {

    public ScrollViewNestedRecyclerView(Context context) {
        super(context);
    }

    public ScrollViewNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewNestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
