/*
 * Message object holding one Android Context, stored by reference at construction and returned
 * unchanged by the getter.
 */
package com.taltevo.android.vendor.modual.task.event;

import android.content.Context;

/**
 * @Description 搜索任务成功广播通知
 */

public class SearchTaskSuccessEvent {

    public Context context;

    public SearchTaskSuccessEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
