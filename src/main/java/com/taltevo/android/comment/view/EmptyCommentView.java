/*
 * A placeholder comment view that creates no view and binds nothing, so getView returns null for
 * it.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;

public class EmptyCommentView extends BaseCommentView {

    public EmptyCommentView(Activity activity, int type) {
        super(activity, type);
    }

    @Override
    protected View newView() {
        return null;
    }

    @Override
    protected void bindView() {
        
    }

}
