package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * RangeSeekBar (not served): a seek bar with two thumbs picking a range between min and max (the
 * layout's app:rsb_min and app:rsb_max, else 0 and 100). Dragging moves the nearer thumb; the
 * value label above a thumb shows as its SeekBar's indicator mode says.
 */
public class RangeSeekBar extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min;
    private float max;
    private DecimalFormat indicatorFormat;
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only rsb_min and rsb_max are read, unlike RangeSeekBar, which also takes colours, mode
        // and steps from the layout; the colours drawn below are fixed.
        min = attrs == null ? 0 : attrs.getAttributeFloatValue(APP_NS, "rsb_min", 0);
        max = attrs == null ? 100 : attrs.getAttributeFloatValue(APP_NS, "rsb_max", 100);
        leftSeekBar.value = min;
        rightSeekBar.value = max;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.value = clamp(Math.min(leftValue, rightValue));
        rightSeekBar.value = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float radius() {
        return getHeight() / 6f;
    }

    private float xOf(float value) {
        float r = radius();
        return getPaddingLeft() + r + (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r) * (value - min) / (max - min);
    }

    private float valueOf(float x) {
        float r = radius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        return clamp(min + (x - getPaddingLeft() - r) / (width <= 0 ? 1 : width) * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() * 2f / 3f;
        float r = radius();
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(r / 2);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        paint.setColor(Color.rgb(0x00, 0x7A, 0xFF));
        canvas.drawLine(xOf(leftSeekBar.value), cy, xOf(rightSeekBar.value), cy, paint);
        for (SeekBar bar : new SeekBar[]{leftSeekBar, rightSeekBar}) {
            float x = xOf(bar.value);
            paint.setColor(Color.rgb(0x00, 0x7A, 0xFF));
            canvas.drawCircle(x, cy, r, paint);
            if (bar.indicatorShown(dragging == bar)) {
                String text = indicatorFormat != null ? indicatorFormat.format(bar.value) : String.valueOf(Math.round(bar.value));
                paint.setColor(Color.DKGRAY);
                canvas.drawText(text, x - paint.measureText(text) / 2, cy - 2 * r, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                dragging = Math.abs(x - xOf(leftSeekBar.value)) <= Math.abs(x - xOf(rightSeekBar.value)) ? leftSeekBar : rightSeekBar;
                dragging.touched = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == leftSeekBar);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    float value = valueOf(event.getX());
                    if (dragging == leftSeekBar) {
                        leftSeekBar.value = Math.min(value, rightSeekBar.value);
                    } else {
                        rightSeekBar.value = Math.max(value, leftSeekBar.value);
                    }
                    invalidate();
                    if (listener != null) {
                        listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) {
                    listener.onStopTrackingTouch(this, dragging == leftSeekBar);
                }
                dragging = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
