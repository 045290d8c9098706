/*
 * A ProgressBar whose indeterminate spinner can be recoloured: setIndicatorColor wraps one colour
 * in a ColorStateList, so the spinner shows that same tint in every view state.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning loading indicator of footers and list rows.
 */
public class IndicatorView extends ProgressBar {

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
