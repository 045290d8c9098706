package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/** SmartRefreshLayout 1.x (not served): what a header or footer may ask of its refresh layout. */
public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor);
}
