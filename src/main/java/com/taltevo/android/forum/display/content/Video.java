/*
 * Stands in for a video post with the unsupported-content placeholder; tapping it calls the
 * handler's unsupport, and bindView leaves the view unchanged.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;

public class Video extends PostView {

    public Video(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View item = View.inflate(context, R.layout.post_item_unsupport, null);
        item.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The handler check lets a view built without a handler ignore taps.
                if (handler != null) {
                    handler.unsupport();
                }
            }
        });
        return item;
    }

    @Override
    public void bindView() {

    }
}
