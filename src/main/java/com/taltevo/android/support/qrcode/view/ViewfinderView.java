/*
 * Each onDraw takes the scan square from CameraManager, or computes its own centred 60% square
 * when none exists. It paints the mask around the square and the eight corner bars, then draws
 * either the spinner or the scan line. Last, it schedules a redraw of just the square after
 * ANIMATION_DELAY, so the animation keeps itself going. showProgress and hideProgress switch
 * between spinner and line.
 */
package com.taltevo.android.support.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.support.qrcode.camera.CameraManager;

/**
 * Drawn over the camera preview: dims all but the scan square, marks its corners and runs a scan
 * line through it; while a result is being handled a spinner turns in the square instead.
 */
public final class ViewfinderView extends View {

    /**
     * 20 ms between frames, about 50 redraws a second.
     */
    private static final long ANIMATION_DELAY = 20L;
    /**
     * Translucent black, alpha 0x60 of 0xFF.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF2196F3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    /**
     * Starts outside any square, so the first draw puts the line at the top.
     */
    private int mScanLineTop = -1;
    /**
     * Degrees; advances 10 per frame and wraps at 360.
     */
    private int mSpinnerAngle;
    private boolean mShowProgress;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Rect framingRect() {
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager != null) {
            return cameraManager.getFramingRect(getWidth(), getHeight());
        }
        // The same rule as CameraManager.getFramingRect with no surface size: a 1080x1920 view
        // gives side 648, left 216, top 636.
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = framingRect();
        int width = getWidth();
        int height = getHeight();

        // Set on every pass because the spinner branch leaves the paint in STROKE.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        // Four bands that do not overlap (a full-width strip above, the side pieces, a full-width
        // strip below), so the mask has the same shade everywhere.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);

        mPaint.setColor(FRAME_COLOR);
        // For side 648: corner 64, thick max(4, 10) = 10.
        int corner = frame.width() / 10;
        int thick = Math.max(4, corner / 6);
        // Each corner is an L made of one horizontal and one vertical bar.
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, mPaint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, mPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, mPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, mPaint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, mPaint);

        if (mShowProgress) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(thick);
            mPaint.setColor(Color.WHITE);
            // Radius is an eighth of the side: 81 for 648.
            int r = frame.width() / 8;
            mArc.set(frame.centerX() - r, frame.centerY() - r, frame.centerX() + r, frame.centerY() + r);
            // A 270° arc turning 10° a frame completes a turn in 36 frames.
            canvas.drawArc(mArc, mSpinnerAngle, 270, false, mPaint);
            mSpinnerAngle = (mSpinnerAngle + 10) % 360;
        } else {
            // The scan line walks down the square and starts over at the top.
            if (mScanLineTop < frame.top || mScanLineTop >= frame.bottom - thick) {
                // Also resets a line left outside a square that has moved or shrunk.
                mScanLineTop = frame.top;
            } else {
                // 5 px a frame: with top 636, bottom 1284 and thick 10, the line resets at 1274,
                // after about 128 frames.
                mScanLineTop += 5;
            }
            // Inset by thick on both sides and thick/2+1 tall (6 px for thick 10), in the corner
            // paint.
            canvas.drawRect(frame.left + thick, mScanLineTop, frame.right - thick, mScanLineTop + thick / 2 + 1, mPaint);
        }
        // Only the square changes between frames, so only it is invalidated.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        // Invalidates the whole view, mask included.
        invalidate();
    }

    public void disableFlashlight() {
        // Does nothing before CameraManager.init.
        if (CameraManager.get() != null) {
            CameraManager.get().setTorch(false);
        }
    }

    public void showProgress() {
        mShowProgress = true;
        invalidate();
    }

    public void hideProgress() {
        mShowProgress = false;
        invalidate();
    }
}
