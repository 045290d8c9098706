/*
 * A ScrollView that passes each change of its scroll position to one registered listener, so
 * outside code can react as the notice detail content is scrolled.
 */
package com.taltevo.android.oa.enterprisenotice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class EnterpriseNoticeDetailScrollView extends ScrollView {

    private OnScrollChangedListener mOnScrollChangedListener;

    public EnterpriseNoticeDetailScrollView(Context context) {
        super(context);
    }

    public EnterpriseNoticeDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public EnterpriseNoticeDetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets ScrollView do its own handling first, then passes the new offsets (l, t) and the
     * previous ones (oldl, oldt) to the listener unchanged, if one is set.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Holds only one listener: each call replaces the one before, and passing null stops the
     * forwarding.
     */
    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        this.mOnScrollChangedListener = listener;
    }

    public interface OnScrollChangedListener{
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
