package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MaxWidthFrameLayout extends FrameLayout {
    public static final float DEFAULT_MAX_WIDTH = 0;

    public float mMaxWidth = DEFAULT_MAX_WIDTH;

    public MaxWidthFrameLayout(Context context) {
        super(context);
    }

    public MaxWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public MaxWidthFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * init attributes from xml.
     * @param context The context.
     * @param attrs The attribute set.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Only the MaxWidthDimen attribute is read; a missing attribute leaves the 0 default, which
        // means no limit.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthFrameLayout);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.MaxWidthFrameLayout_MaxWidthDimen) {
                mMaxWidth = typedArray.getDimension(index, DEFAULT_MAX_WIDTH);
            }
        }
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specSize = View.MeasureSpec.getSize(widthMeasureSpec);

        // A max width of 0 or less means no limit, so the default leaves the spec size as it is.
        if (specMode == View.MeasureSpec.EXACTLY && mMaxWidth > 0 && !(mMaxWidth >= specSize)) {
            specSize = (int) mMaxWidth;
        }
        // In UNSPECIFIED mode the incoming size is often 0, which no positive max width is below,
        // so it is kept.
        if (specMode == View.MeasureSpec.UNSPECIFIED && mMaxWidth > 0 && !(mMaxWidth >= specSize)) {
            specSize = (int) mMaxWidth;
        }
        if (specMode == View.MeasureSpec.AT_MOST && mMaxWidth > 0 && !(mMaxWidth >= specSize)) {
            specSize = (int) mMaxWidth;
        }

        // The original mode is kept, so EXACTLY with 800px and max 300px measures exactly 300px.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(specSize, specMode), heightMeasureSpec);
    }

    /**
     * Width only changes on the next measure pass, so one is requested along with the redraw.
     */
    public void setMaxWidth(float maxWidth) {
        mMaxWidth = maxWidth;
        requestLayout();
        invalidate();
    }
}
