/*
 * Embed view for posts with nothing to show: newView returns null and bindView does nothing, so it
 * keeps no views or data.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;

import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;

public class Empty extends PostView {

    public Empty(android.app.Activity context, PostHandler handler, byte entityTag) {
        super(context, handler, entityTag);
    }

    @Override
    public View newView() {
        return null;
    }

    @Override
    public void bindView() {
    }
}
