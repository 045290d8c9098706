/*
 * Paints a shape that covers the view's width, with a square top and a bottom edge that bows
 * downward, and fills it with a gradient running from top to bottom. setColor stores both colours
 * and asks for a redraw. onDraw builds a new shader and rebuilds the path from the current size on
 * every pass, so nothing about the size is kept between draws.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Background whose lower edge is an arc: filled top to bottom with a gradient from the start colour to the end colour.
 */
public class PerfectArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int startColor;
    private int endColor;

    public PerfectArcView(Context context) {
        super(context);
    }

    public PerfectArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(@ColorInt int startColor, @ColorInt int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A view with no width or no height has nothing to draw.
        if (width == 0 || height == 0) {
            return;
        }
        // The arc's depth is a fifth of the height. At 500px high, the straight sides stop at
        // 400px.
        int arc = height / 5;
        paint.setShader(new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height - arc);
        // The control point lies arc pixels below the bottom edge, so the curve's midpoint lands
        // exactly on height. At 500px it runs from (width,400) down to y=500 at the centre and
        // back up to (0,400).
        path.quadTo(width / 2f, height + arc, 0, height - arc);
        path.close();
        canvas.drawPath(path, paint);
    }
}
