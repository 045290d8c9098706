/*
 * Shows a fixed placeholder layout for a bulletin item and binds no item data.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.forum.bulletin.BulletinBaseView;

public class Unsupport extends BulletinBaseView {

    public Unsupport(Activity activity, ViewGroup root, byte type) {
        super(activity, root, type);
    }

    @Override
    protected View newView() {
        // Passing root with attachToRoot false lets the root's layout params apply without adding
        // the view to it.
        View item = LayoutInflater.from(activity).inflate(R.layout.post_item_unsupport, root, false);
        return item;
    }

    @Override
    protected void bindView() {

    }
}
