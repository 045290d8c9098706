/*
 * Placeholder view for unsupported card types: getView inflates a fixed layout, and any cursor
 * passed in is ignored.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;

public class UnSupportView extends OPPushBaseView {

    public UnSupportView(Activity context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Inflates a fresh placeholder on each call; the view holds no data.
        return inflater.inflate(R.layout.oppush_unsupport_view, container, false);
    }

    /**
     * The placeholder has nothing to bind, so the cursor is ignored.
     */
    @Override
    public void changeCursor(Cursor cursor) {

    }
}
