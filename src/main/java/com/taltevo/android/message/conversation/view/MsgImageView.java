/*
 * Draws a network image clipped to a rounded rectangle whose four corners can each be switched on
 * or off. Each setter stores the radius or a flag and calls invalidate, so the next onDraw
 * rebuilds the clip from the current size. A radius of zero or less skips clipping and draws the
 * image unchanged.
 */
package com.taltevo.android.message.conversation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * The picture of an image message, clipped to a bubble: each corner rounded or square.
 */
public class MsgImageView extends NetworkImageView {
    /**
     * The path and rectangle are reused on every draw to avoid allocating new ones each frame.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mCorner;
    private boolean mLeftTop = true;
    private boolean mRightTop = true;
    private boolean mLeftBottom = true;
    private boolean mRightBottom = true;

    public MsgImageView(Context context) {
        super(context);
    }

    public MsgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageMaxSize(int maxWidth, int maxHeight) {
        setImageMaxWidth(maxWidth);
        setImageMaxHeight(maxHeight);
    }

    public void setCorner(float corner) {
        mCorner = corner;
        invalidate();
    }

    public void setLeftTopCornerEnable(boolean enable) {
        mLeftTop = enable;
        invalidate();
    }

    public void setRightTopCornerEnable(boolean enable) {
        mRightTop = enable;
        invalidate();
    }

    public void setLeftBottomCornerEnable(boolean enable) {
        mLeftBottom = enable;
        invalidate();
    }

    public void setRightBottomCornerEnable(boolean enable) {
        mRightBottom = enable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCorner > 0) {
            // A disabled corner gets a radius of 0 and is drawn square.
            float lt = mLeftTop ? mCorner : 0;
            float rt = mRightTop ? mCorner : 0;
            float rb = mRightBottom ? mCorner : 0;
            float lb = mLeftBottom ? mCorner : 0;
            mRect.set(0, 0, getWidth(), getHeight());
            mClipPath.reset();
            // The radii come in x,y pairs running clockwise from top-left. With a corner of 8 and
            // only the bottom-right corner off, the array is {8,8,8,8,0,0,8,8}.
            mClipPath.addRoundRect(mRect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
            // The clip is applied before super.onDraw, so the image drawing is confined to the
            // rounded shape.
            canvas.clipPath(mClipPath);
        }
        super.onDraw(canvas);
    }
}
