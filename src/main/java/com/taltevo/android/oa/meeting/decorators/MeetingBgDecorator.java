/*
 * Gives every calendar day the same selection background: a filled circle when the day is checked
 * and a blank bitmap otherwise. decorate builds a fresh StateListDrawable on each call from two
 * generated bitmaps. Their size comes from the static width and height fields, and the circle
 * radius is fixed at half of 37dp. Because those fields are static, setWidth and setHeight change
 * the bitmap size for all instances and take effect from the next decorate call.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class MeetingBgDecorator implements DayViewDecorator {
    public final static String TAG = "MeetingDefualtDecorator";
    /**
     * Static, so shared by all instances; defaults to a 40dp square box for each day's bitmap.
     */
    private static int mHeight = StaticUtils.dpToPixel(40);
    private static int mWidth = StaticUtils.dpToPixel(40);
    /**
     * Half of 37dp, which leaves about 1.5dp of the 40dp box free on each side of the circle.
     */
    private static float radius = StaticUtils.dpToPixel(37)/2;
    private Context context;

    public MeetingBgDecorator(Context context) {
        this.context = context;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }
    public void setHeight(int height) {
        this.mHeight = height;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returns true, so every visible day gets this decoration.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(generateSelector());
    }

    /**
     * 在画布中心画一个实心圆
     *
     * @param canvas 画布
     */
    private void drawSelectedCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 设置画笔的锯齿效果 可以抗锯齿
        paint.setColor(context.getResources().getColor(R.color.sdk_color_114)); // 设置画笔颜色
        canvas.drawCircle(mWidth / 2, mHeight / 2, radius, paint); // 画出圆形
    }

    private Drawable generateSelector() {
            StateListDrawable selector = new StateListDrawable();
            selector.setExitFadeDuration(0);
            Drawable selected = generateSelectedDrawable();
            Drawable nomal = generateNormalDrawable();
            // State sets are matched in order, so the checked entry must come before the empty
            // set, which matches any state and would otherwise always win.
            selector.addState(new int[]{android.R.attr.state_checked}, selected);
            selector.addState(new int[]{}, nomal);
            return selector;
    }



    // 选中的样式
    private Drawable generateSelectedDrawable() {
        Bitmap selected = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        // 创建画布
        Canvas canvas = new Canvas(selected);
        // 先画圆
        drawSelectedCircle(canvas);
        return new BitmapDrawable(selected);
    }

    // 默认的样式（空白）
    private Drawable generateNormalDrawable() {
        Bitmap selected = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        return new BitmapDrawable(selected);
    }

}
