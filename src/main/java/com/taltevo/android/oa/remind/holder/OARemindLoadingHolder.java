/*
 * Row holder with no fields or binding; its constructor passes whatever the static inflate helper
 * returns straight to the base ViewHolder.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 日程列表 加载更多布局
 */
public class OARemindLoadingHolder extends RecyclerView.ViewHolder {

    public OARemindLoadingHolder(Context context) {
        super(inflate(context));
    }

    private static View inflate(Context context) {
        return null;
    }

}
