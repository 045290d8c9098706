/*
 * Extends PhotoView to paint a loading indicator over the image: a white 1dp ring with a white pie
 * inside it that sweeps clockwise from the top as progress rises. Callers turn it on with
 * setLoading and feed counts through setProgress, which stores a whole percentage and redraws.
 * onDraw paints the indicator only while isLoading is set and the percentage is below 100, and
 * setProgress clears isLoading once 100 is reached. The centre and both circle rectangles are
 * computed on the first drawn frame and then reused.
 */
package com.taltevo.android.sdk.widget.imageviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.taltevo.android.utils.DensityUtils;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 加载时在中心绘制圆形进度的PhotoView
 */
public class PhotoViewCompat extends PhotoView {
    public Paint mBorderPaint;
    public Paint mFillPaint;
    public RectF mBorderRect;
    public RectF mFillRect;
    public TextPaint mTextPaint;
    public float mCenterX, mCenterY;
    /**
     * Starts at 100 so that setLoading(true) alone draws nothing until setProgress reports a lower
     * value.
     */
    public int mProgress = 100;
    public boolean isLoading;

    public PhotoViewCompat(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

        mTextPaint.setColor(Color.WHITE);

        mTextPaint.setTextSize(DensityUtils.dp2px(context, 22));

        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(DensityUtils.dp2px(context, 1));
        mBorderPaint.setStyle(Paint.Style.STROKE);


        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(Color.WHITE);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    public PhotoViewCompat(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoViewCompat(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isLoading && mProgress < 100) {
            // Zero marks the centre as not yet computed; once set, it and the cached rectangles
            // stay fixed, so a later size change does not move the indicator.
            if (mCenterX == 0) mCenterX = getWidth() / 2f;
            if (mCenterY == 0) mCenterY = getHeight() / 2f;
            if (mBorderRect == null) {
                int radius = DensityUtils.dp2px(getContext(), 18);
                mBorderRect = new RectF(mCenterX - radius, mCenterY-radius, mCenterX + radius, mCenterY + radius);
            }
            canvas.drawOval(mBorderRect, mBorderPaint);

            if (mFillRect == null) {
                // The pie radius is 2dp smaller than the 18dp ring, leaving a visible gap between
                // the pie edge and the stroked ring.
                int radius = DensityUtils.dp2px(getContext(), 16);
                mFillRect = new RectF(mCenterX - radius, mCenterY-radius, mCenterX + radius, mCenterY + radius);
            }

            // Starts at -90 degrees (12 o'clock) and sweeps progress percent of a full turn, e.g.
            // 25 gives 90 degrees, a quarter wedge ending at 3 o'clock; useCenter true closes the
            // arc into a pie slice.
            canvas.drawArc(mFillRect,-90,(mProgress/100f)*360,true,mFillPaint);
        }
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        postInvalidate();
    }

    public void setProgress(int current, int total) {
        try {
            // Integer arithmetic truncates, e.g. 333 of 1000 gives 33; a total of 0 throws
            // ArithmeticException, which is printed and leaves the previous percentage and loading
            // flag unchanged.
            this.mProgress = current * 100 / total;
            if (mProgress >= 100) {
                isLoading = false;
            }
            // postInvalidate schedules the redraw and may be called from a thread other than the
            // UI thread.
            postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
