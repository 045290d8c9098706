/*
 * Draws a translucent mask over the whole view and then erases holes in it, each a circle, oval or
 * rectangle, where the guided elements sit. setDate replaces the hole list and redraws; recycler
 * empties the list. Hole rectangles arrive in screen coordinates and are shifted into view
 * coordinates while drawing.
 */
package com.taltevo.android.vendor.modual.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导的蒙层：半透明遮住整屏，在要提示的控件处留出圆形、矩形或椭圆的空洞
 */
public class GuideView extends RelativeLayout {
    private final Paint mMaskPaint = new Paint();
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ElementBean> mHoles = new ArrayList<>();

    public GuideView(Context context) {
        super(context);
        // RelativeLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the CLEAR paint erases mask pixels
        // inside it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mMaskPaint.setColor(Color.parseColor("#B3000000"));
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setDate(List<ElementBean> holes) {
        // A null list becomes empty, so only the mask is drawn.
        mHoles = holes == null ? new ArrayList<ElementBean>() : holes;
        invalidate();
    }

    public void recycler() {
        mHoles = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
        for (ElementBean bean : mHoles) {
            RectF rect = bean.getRectF();
            // Subtracts the view's screen origin. For example, with the view at (0, 50), a hole
            // whose top is at 200 on screen is drawn at 150.
            rect.offset(-location[0], -location[1]);
            switch (bean.getType()) {
                case ElementBean.TYPE_CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), bean.getRadius(), mHolePaint);
                    break;
                case ElementBean.TYPE_OVAL:
                    canvas.drawOval(rect, mHolePaint);
                    break;
                // Any type other than circle or oval is drawn as a rectangle.
                default:
                    canvas.drawRect(rect, mHolePaint);
                    break;
            }
        }
        super.onDraw(canvas);
    }
}
