package com.scwang.smartrefresh.layout.constant;

/** SmartRefreshLayout 1.x (not served): the states a refresh layout goes through while pulled, released, refreshing or loading. */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, RefreshReleased, LoadReleased,
    Refreshing, Loading, RefreshFinish, LoadFinish
}
