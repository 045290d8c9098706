/*
 * Bulletin view used when nothing should be shown: it builds no view (null) and binds nothing.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.forum.bulletin.BulletinBaseView;

/**
 * 不显示任何内容的公告视图
 */
public class Empty extends BulletinBaseView {

    public Empty(Activity activity, ViewGroup root, byte type) {
        super(activity, root, type);
    }

    @Override
    protected View newView() {
        return null;
    }

    @Override
    protected void bindView() {

    }
}
