/*
 * Clips the network image to a rounded rectangle with a fixed 4dp radius, then strokes an optional
 * border along the same shape. The border is drawn after the clip is undone. It is inset by half
 * its width, so the whole stroke stays within the view.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image with rounded corners and an optional border.
 */
public class RoundedNetworkImageView extends NetworkImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    /**
     * The default of 0 means no border is drawn.
     */
    private int mBorderWidth;

    public RoundedNetworkImageView(Context context) {
        this(context, null);
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        mBorderWidth = width;
        // The width is taken in pixels.
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
        // The border is drawn after restore, so the clip does not cut it.
        if (mBorderWidth > 0) {
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view; for example, a width of 4 on a 100px view strokes a rectangle from 2 to 98,
            // which covers 0 to 100. The next draw resets mRect with set.
            mRect.inset(mBorderWidth / 2f, mBorderWidth / 2f);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mBorderPaint);
        }
    }
}
