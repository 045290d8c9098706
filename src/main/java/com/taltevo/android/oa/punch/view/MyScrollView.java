/*
 * A ScrollView that lets one listener observe every touch event before normal dispatch.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public OnDispatchTouchEventListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener's return value is ignored, so it can watch events but not consume them; the
        // scroll view then dispatches as usual.
        if (null != listener) {
            listener.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDispatchTouchEventListener {
        boolean dispatchTouchEvent(MotionEvent ev);
    }

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        this.listener = listener;
    }
}
