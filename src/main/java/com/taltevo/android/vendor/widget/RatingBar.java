/*
 * Rating bar whose listener receives this subclass instead of the platform type. The new setter is
 * an overload, not an override, so a caller passing the platform listener still reaches the base
 * method.
 */
package com.taltevo.android.vendor.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评价用的星级条，回调时给出本控件
 */
public class RatingBar extends android.widget.RatingBar {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingBarChangeListener(final OnRatingBarChangeListener listener) {
        // Wraps the listener to pass RatingBar.this; a null listener is passed on as null, which
        // removes the current one.
        super.setOnRatingBarChangeListener(listener == null ? null : new android.widget.RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChanged(RatingBar.this, rating, fromUser);
            }
        });
    }
}
