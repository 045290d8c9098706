/*
 * Common base for the push card views: subclasses build a view in getView, then receive cursor
 * rows through changeCursor and a module id through setModuleId.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class OPPushBaseView {
    /**
     * The activity given to the constructor, which subclasses use to build adapters and read
     * resources.
     */
    protected Context mContext;
    protected Long mModuleId;

    public OPPushBaseView(Activity context) {
        mContext = context;
    }

    /**
     * Subclasses override this, call super first, and then forward mModuleId to their adapter.
     */
    public void setModuleId(Long id) {
        mModuleId = id;
    }

    /**
     * Expected to return a view that is not yet attached, since the shown subclasses inflate with
     * attachToRoot set to false.
     */
    public abstract View getView(LayoutInflater inflater, ViewGroup container);

    public abstract  void changeCursor(Cursor cursor);
}
