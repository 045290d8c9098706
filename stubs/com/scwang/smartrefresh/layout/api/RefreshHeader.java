package com.scwang.smartrefresh.layout.api;

/** SmartRefreshLayout 1.x (not served): the view shown above the content while it is pulled down. */
public interface RefreshHeader extends RefreshInternal {
}
