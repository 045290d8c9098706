/*
 * Shows a placeholder row for post types the other views cannot display; tapping it calls the
 * PostHandler's unsupport, but only when a handler was supplied. bindView is empty because the row
 * shows no post data.
 */
package com.taltevo.android.forum.display.unsupport;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;

public class Unsupport extends PostView {

    public Unsupport(Activity activity, PostHandler handler, byte viewType) {
        super(activity, handler, viewType);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_unsupport, null);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != handler) {
                    handler.unsupport();
                }
            }
        });
        return view;
    }

    @Override
    public void bindView() {
    }

}
