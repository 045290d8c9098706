/*
 * View that fills one anti-aliased circle, as large as fits, centred in its bounds. The colour
 * starts from a resource and can be changed through setColor.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class CircleView extends View {
    public Paint paint;
    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_147));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        // The smaller half-side is the radius so the circle fits: a 40 x 20 view gives centre (20,
        // 10) and radius 10.
        float radius = Math.min(centreX, centreY);
        canvas.drawCircle(centreX, centreY, radius, paint);
    }

    public void setColor(@ColorInt int color){
        this.paint.setColor(color);
        // Requests a redraw so the new colour shows at the next onDraw.
        invalidate();
    }
}
