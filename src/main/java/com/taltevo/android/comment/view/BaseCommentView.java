/*
 * Base class for comment item views. Subclasses build their view once in newView and fill it in
 * bindView. bindData stores the wrapper, creates the view on first use and then binds it, so
 * bindView can rely on fields that newView set.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.comment.entity.CommentDTOWrapper;

abstract public class BaseCommentView {
    protected int type;
    protected View view;
    protected Activity activity;
    protected CommentDTOWrapper commentDTOWrapper;
    
    public BaseCommentView(Activity activity, int type){
        this.activity = activity;
        this.type = type;
    }
    
    public View getView() {
        // If newView returns null, as EmptyCommentView does, newView runs again on every getView
        // call.
        if( null == view ){
            view = newView();
        }
        return view;
    }

    public int getType() {
        return type;
    }

    public void bindData( CommentDTOWrapper commentDTOWrapper ) {
        this.commentDTOWrapper = commentDTOWrapper;
        getView();
        bindView();
    }

    abstract protected View newView();
    
    abstract protected void bindView();
}
