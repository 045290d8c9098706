/*
 * Shows text cut to three lines with an end ellipsis and switches between that view and the full
 * text on each tap.
 */
package com.taltevo.android.vendor.modual.servicealliance.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的说明文字：默认显示三行，点击展开全文，再点收起
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;
    /**
     * Starts true to match the three-line limit set in the constructor; each tap flips it.
     */
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.MAX_VALUE lifts the line limit so all the text shows, while setting
                // COLLAPSED_LINES again brings back the cut with its ellipsis.
                mCollapsed = !mCollapsed;
                setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
            }
        });
    }
}
