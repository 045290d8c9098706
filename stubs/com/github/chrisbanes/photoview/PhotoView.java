package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * PhotoView (not served): an ImageView that zooms. Pinching scales the image between its fitted size
 * and three times that, dragging pans it, and a double tap zooms in or back out.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomable = true;
    private OnViewTapListener viewTapListener;
    private ScaleType baseScaleType = ScaleType.FIT_CENTER;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = currentScale() * factor;
                if (scale < 1f) {
                    factor = 1f / currentScale();
                } else if (scale > MAX_SCALE) {
                    factor = MAX_SCALE / currentScale();
                }
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (currentScale() > 1f) {
                    // Panning stays inside the image edges in PhotoView, but this stub lets the
                    // picture be dragged off screen.
                    zoom.postTranslate(-dx, -dy);
                    applyZoom();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here jumps straight to three times and back. PhotoView first steps
                // to a middle zoom, 1.75 by default.
                if (currentScale() > 1f) {
                    zoom.reset();
                } else {
                    zoom.postScale(MAX_SCALE, MAX_SCALE, e.getX(), e.getY());
                }
                applyZoom();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // With a view-tap listener set, the click listener is skipped here, while
                // PhotoView calls both.
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                    return true;
                }
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    private float currentScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void applyZoom() {
        if (currentScale() <= 1f) {
            zoom.reset();
            super.setScaleType(baseScaleType);
            return;
        }
        if (getDrawable() == null) {
            return;
        }
        Matrix fitted = new Matrix();
        float dw = getDrawable().getIntrinsicWidth();
        float dh = getDrawable().getIntrinsicHeight();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (dw > 0 && dh > 0 && vw > 0 && vh > 0) {
            float s = Math.min(vw / dw, vh / dh);
            fitted.setScale(s, s);
            fitted.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        }
        fitted.postConcat(zoom);
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(fitted);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            zoom.reset();
            applyZoom();
        }
    }

    public boolean isZoomable() {
        return zoomable;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // PhotoView rejects MATRIX as a scale type, but this stub accepts it.
        if (scaleType != ScaleType.MATRIX) {
            baseScaleType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
