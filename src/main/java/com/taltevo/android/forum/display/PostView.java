/*
 * Abstract base for one post's content view: a subclass inflates its layout once in newView and
 * fills it from the current post in bindView.
 */
package com.taltevo.android.forum.display;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;

public abstract class PostView {
    protected Activity context;
    protected PostHandler handler;
    protected View view;
    protected Post post;
    protected boolean inDetail;
    protected byte type;

    public PostView(Activity context, PostHandler handler, byte type) {
        this.context = context;
        this.handler = handler;
        this.type = type;
    }

    public View getView() {
        if (view == null) {
            view = this.newView();
        }
        return view;
    }

    public byte getType() {
        return type;
    }

    public void bindData(Post post, boolean inDetail) {
        // post and inDetail are set before getView, since subclass newView code reads inDetail and
        // click handlers read post.
        this.post = post;
        this.inDetail = inDetail;
        getView();
        bindView();
    }

    public abstract View newView();

    public abstract void bindView();
}
