package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 宽度铺满，高度按图片比例自适应的网络图片
 */
public class AutoFitNetworkImageView extends NetworkImageView {

    public AutoFitNetworkImageView(Context context) {
        super(context);
    }

    public AutoFitNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
