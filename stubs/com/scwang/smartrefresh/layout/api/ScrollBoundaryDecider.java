package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** SmartRefreshLayout 1.x (not served): decides whether the content is at the edge where a pull starts a refresh or a load. */
public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
