/*
 * Network image view that fills the width it is given, capped by an optional maximum, and derives
 * its height from the drawable's aspect ratio, shrinking both sides when the height cap is
 * exceeded.
 */
package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * 宽度铺满，高度按图片比例自适应的网络图片
 */
public class AutoFitNetworkImageView extends NetworkImageView {

    /**
     * Integer.MAX_VALUE means no cap until setImageMaxSize is called; that call also requests a
     * layout so the new caps apply.
     */
    private int mMaxWidth = Integer.MAX_VALUE;
    private int mMaxHeight = Integer.MAX_VALUE;

    public AutoFitNetworkImageView(Context context) {
        super(context);
    }

    public AutoFitNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 图片显示的最大宽高
     */
    public void setImageMaxSize(int maxWidth, int maxHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable, or an unknown intrinsic width (-1), normal ImageView measuring is
        // used.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), mMaxWidth);
            // Example: width 1080 and a 400x300 image give height 810; with mMaxHeight 600, width
            // becomes 1080*600/810 = 800 and height 600, keeping the ratio.
            int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            if (height > mMaxHeight) {
                width = width * mMaxHeight / height;
                height = mMaxHeight;
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
