/*
 * A RelativeLayout that clips itself and its children to a rounded rectangle the size of the view.
 * Layout sizes the rectangle. draw then paints a white rounded shape in one offscreen layer and
 * draws the normal content in a second layer whose SRC_IN paint keeps only the pixels that fall on
 * that shape.
 */
package com.taltevo.android.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.taltevo.android.sdk.widget.utils.WidgetUtils;

public class RoundRelativeLayout extends RelativeLayout {
    private final RectF roundRect = new RectF();
    /**
     * Corner radius in pixels; the 10 here is treated as dp and converted in init.
     */
    private float radius = 10;
    private final Paint maskPaint = new Paint();
    private final Paint zonePaint = new Paint();

    public RoundRelativeLayout(Context context) {
        super(context);
        init();
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.WHITE);
        radius = WidgetUtils.dp2px(getContext(), radius);
    }

    /**
     * The given radius is used as pixels and is not converted from dp.
     */
    public void setCorner(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int width = getWidth();
        final int height = getHeight();
        // The rectangle tracks the view size after each layout, and draw uses it as both layer
        // bounds and mask shape.
        roundRect.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        // The outer layer holds the white rounded shape that acts as the mask.
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(roundRect, radius, radius, zonePaint);
        // When this layer is restored, maskPaint's SRC_IN keeps the content only where the shape
        // below is opaque, which cuts off the corners.
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }
}
