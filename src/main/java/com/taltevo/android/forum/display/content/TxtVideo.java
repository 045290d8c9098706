/*
 * Shows a fixed unsupported-content placeholder for a text-with-video post; a tap reports it to
 * the handler, and nothing from the post is bound.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;

public class TxtVideo extends PostView {

    public TxtVideo(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View item = View.inflate(context, R.layout.post_item_unsupport, null);
        item.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // handler may be null, in which case the tap does nothing.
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
