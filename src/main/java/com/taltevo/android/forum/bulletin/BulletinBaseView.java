/*
 * Base for one bulletin subview. A subclass supplies newView to build the view once and bindView
 * to fill it from the current data.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class BulletinBaseView {

    protected Activity  activity;
    protected ViewGroup root;
    protected Bulletin data;
    protected View view;
    protected byte type;
    private boolean isDetail;

    public BulletinBaseView(Activity activity, ViewGroup root, byte type) {
        this.activity = activity;
        this.root = root;
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    /**
     * Builds the view lazily on first request and returns the same instance afterwards.
     */
    public View getView() {
        if (view == null) {
            view = newView();
        }

        return view;
    }

    /**
     * Data must be stored before bindView runs, and getView guarantees the view exists first.
     */
    public void bindData(Bulletin data, boolean isDetail) {
        this.data = data;
        this.isDetail = isDetail;
        getView();
        bindView();
    }

    protected abstract View newView();

    protected abstract void bindView();

}
