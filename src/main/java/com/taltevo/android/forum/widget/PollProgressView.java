/*
 * Horizontal bar that shows a poll result as a fraction of its width, with rounded ends.
 * setProgress clamps the fraction and requests a redraw. onDraw paints a full-width background,
 * then a filled rectangle from the left edge, then paints over the corners outside a capsule of
 * full height.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.R;

public class PollProgressView extends View {
    private float progress;
    private Paint progressPaint = new Paint();
    private Paint bgPaint = new Paint();

    RectF bgRectF = new RectF();
    RectF progressRectF = new RectF();
    Path path = new Path();

    public PollProgressView(Context context) {
        super(context);
    }

    public PollProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PollProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(float progress) {
        // Values are clamped to 0..1, so 1.3 draws a full bar and -0.2 draws none.
        this.progress = Math.min(1, Math.max(0, progress));
        // postInvalidate queues the redraw on the UI thread, so this method may be called from
        // another thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint.setColor(ContextCompat.getColor(getContext(),R.color.sdk_color_124));
        bgPaint.setAntiAlias(true);
        progressPaint.setColor(ContextCompat.getColor(getContext(),R.color.sdk_color_099));
        progressPaint.setAntiAlias(true);

        bgRectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(bgRectF, bgPaint);
        // On a 200 px wide bar, progress 0.25 fills the left 50 px.
        float realProgress = getWidth()*progress;
        float radius = getHeight()/2f;
        progressRectF.set(0, 0, realProgress, getHeight());
        canvas.drawRect(progressRectF, progressPaint);

        // Two half-circle arcs whose diameter equals the height, joined by the middle rectangle,
        // outline the capsule. bgRectF is reused as scratch for each arc's bounds. INVERSE_WINDING
        // fills only the area outside that outline, covering the square corners of both
        // rectangles.
        path.reset();
        bgRectF.set(0,0,getHeight(), getHeight());
        path.addArc(bgRectF, 90, 180);
        bgRectF.set(getWidth()-getHeight(),0,getWidth(), getHeight());
        path.addArc(bgRectF, 270, 180);
        path .addRect(radius,0,getWidth()-radius,getHeight(), Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_WINDING);
        path.close();
        bgPaint.setColor(ContextCompat.getColor(getContext(),R.color.sdk_color_002));
        canvas.drawPath(path, bgPaint);
        }

}
