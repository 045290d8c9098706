/*
 * Overrides measuring so the pager's height comes from the width it is offered and the two ratio
 * fields. Each setter triggers a new layout. An unspecified width, or a ratio that is zero or
 * negative, leaves the parent's height spec as it was.
 */
package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose height follows its width at the ratio width : height (16 : 9 by default).
 */
public class AspectRatioViewPager extends ViewPager {

    private float mWidthRatio = 16;
    private float mHeightRatio = 9;

    public AspectRatioViewPager(Context context) {
        super(context);
    }

    public AspectRatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthRatio(float widthRatio) {
        mWidthRatio = widthRatio;
        requestLayout();
    }

    public void setHeightRatio(float heightRatio) {
        mHeightRatio = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED && mWidthRatio > 0 && mHeightRatio > 0) {
            // For example, 720px wide at 16:9 gives 720*9/16 = 405, which is then forced as an
            // exact height. Fractions are cut off by the cast.
            int height = (int) (width * mHeightRatio / mWidthRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
