/*
 * Draws a RelativeLayout and all of its children clipped to a rounded rectangle covering the whole
 * view. onLayout keeps roundRect at the view's current size. draw paints a white rounded shape
 * into an offscreen layer, then draws the normal content through a second layer composited with
 * SRC_IN, so only pixels inside the shape remain.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.taltevo.android.utils.DensityUtils;

/**
 * 绘制圆角的视图，为了适配不规则的边角，要仔细规划view的过程，包括所有的子view，故使用相对布局使子view的布局灵活
 */
public class RoundRelativeLayout extends RelativeLayout {

    // 圆角视图的边框矩形
    public final RectF roundRect = new RectF();

    // 视图圆角的半径
    public float radius = 10;

    // 绘制圆角区域的画笔
    public final Paint maskPaint = new Paint();
    /**
     * Paints the opaque rounded shape; under SRC_IN only its coverage decides which content pixels
     * stay.
     */
    public final Paint zonePaint = new Paint();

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
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.WHITE);
        // The default of 10 is taken as dp and converted to pixels once here, while setCorner
        // stores its argument unchanged, as pixels.
        radius = DensityUtils.dp2px(getContext(), radius);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(roundRect, radius, radius, zonePaint);
        // When this layer is restored, maskPaint's SRC_IN keeps the content only where the rounded
        // shape below has alpha.
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = getWidth();
        int height = getHeight();
        // roundRect depends on the laid-out size and is empty until the first layout.
        roundRect.set(0, 0, width, height);
    }

    public void setCorner(float corner) {
        this.radius = corner;
        invalidate();
    }
}
