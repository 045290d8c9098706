package com.scwang.smartrefresh.layout.api;

/** SmartRefreshLayout 1.x (not served): the view shown below the content while it is pulled up. */
public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
