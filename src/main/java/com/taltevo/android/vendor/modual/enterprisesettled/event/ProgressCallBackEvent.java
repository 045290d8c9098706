/*
 * A plain event holding a page id and a progress value, both public and mutable.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.event;

/**
 * 园区入驻某一页的加载状态
 */
public class ProgressCallBackEvent {
    public int pageId;
    public int progress;

    public ProgressCallBackEvent(int pageId, int progress) {
        this.pageId = pageId;
        this.progress = progress;
    }
}
