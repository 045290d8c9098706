/*
 * Draws its own day label for the single date held in mCalendar, hiding the library's text and
 * supplying a selector instead. When checked or pressed the day shows a filled circle with white
 * digits; otherwise it shows plain digits in a state-dependent color. decorate must run before the
 * drawables are built, because it sets the shared fields mDay, isToday and isUnEnable that
 * drawCenterDay and generateNormalDrawable read. The min and max calendars supply a fallback day
 * number and otherwise only decide whether the unchecked digits use the disabled color.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public class MeetingDefualtDecorator implements DayViewDecorator {
    public final static String TAG = "MeetingDefualtDecorator";
    /**
     * Static and shared across instances; the box is 39dp high by 40dp wide, and the circle is
     * drawn against its top edge.
     */
    private static int mHeight = StaticUtils.dpToPixel(39);
    private static int mWidth = StaticUtils.dpToPixel(40);
    private static float radius = StaticUtils.dpToPixel(37)/2;
    private Calendar mMinCalendar;
    private Calendar mMaxCalendar;
    private Calendar mCalendar;
    private String mDay;
    private Context context;
    private boolean isToday;
    private boolean isUnEnable;


    public MeetingDefualtDecorator(Context context, Calendar mMinCalendar, Calendar mMaxCalendar, Calendar mCalendar) {
        this.context = context;
        this.mMinCalendar = mMinCalendar;
        this.mMaxCalendar = mMaxCalendar;
        this.mCalendar = mCalendar;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }
    public void setHeight(int height) {
        this.mHeight = height;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Without a target date or a day nothing matches; otherwise the year, month and
        // day-of-month fields are compared directly, so the time of day is ignored.
        if(mCalendar==null|| day==null){
            return  false;
        }
        boolean isSame = true;
        if (mCalendar.get(Calendar.YEAR) != day.getYear()
                ||mCalendar.get(Calendar.MONTH) != day.getMonth()
                || mCalendar.get(Calendar.DAY_OF_MONTH) != day.getDay()) {
            isSame = false;
        }
        return isSame;
    }

    @Override
    public void decorate(DayViewFacade view) {
        Log.d(TAG, "decorate: ");
        Calendar after=Calendar.getInstance();
        int year = after.get(Calendar.YEAR);
        int month = after.get(Calendar.MONTH);
        int day = after.get(Calendar.DAY_OF_MONTH);

        int selectYear=mCalendar.get(Calendar.YEAR);
        int selectmonth=mCalendar.get(Calendar.MONTH);
        int selectday=mCalendar.get(Calendar.DAY_OF_MONTH);

        long min=mMinCalendar.getTimeInMillis();
        long max=mMaxCalendar.getTimeInMillis();

        // Falls back to the max date's day number; this is overwritten below by the selected day
        // whenever mCalendar is set.
        mDay = mMaxCalendar.get(Calendar.DAY_OF_MONTH)+"";
        if(mCalendar!=null){
            isToday = selectYear == year && selectmonth == month && selectday == day?true:false;
            // Disabled only when the timestamp lies past max or before min and its day-of-month
            // differs from that bound's. For example, with max at the 15th 10:00 and the selection
            // at the 15th 18:00, the selection is later but has the same day number, so it stays
            // enabled.
            isUnEnable = (mCalendar.getTimeInMillis()>max&&mMaxCalendar.get(Calendar.DAY_OF_MONTH)!=selectday)||
                    (mCalendar.getTimeInMillis()<min&&mMinCalendar.get(Calendar.DAY_OF_MONTH)!=selectday);
            mDay = selectday+"";
        }
        // Hides the library's own label, since the digits are drawn into the selector bitmaps
        // instead.
        view.addSpan(new ForegroundColorSpan(Color.TRANSPARENT));//将字体改成透明效果
        view.setSelectionDrawable(generateSelector());
    }



    /**
     * 在圆内部画文字
     *
     * @param canvas 画布
     * @param color  文字的颜色
     */
    private void drawCenterDay(Canvas canvas, int color) {

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        float textWidth = textPaint.measureText(mDay);
        float x = (mWidth - textWidth) / 2;
        // The text is centered horizontally by its measured width, and the baseline sits
        // textSize/3 below y = radius, the circle's center; for example, a 42px text size puts the
        // baseline 14px below center.
        canvas.drawText(mDay, x, radius + textSize / 3, textPaint);



    }

    /**
     * 画一个实心圆
     *
     * @param canvas 画布
     */
    private void drawSelectedCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 设置画笔的锯齿效果 可以抗锯齿
        paint.setColor(context.getResources().getColor(R.color.sdk_color_114)); // 设置画笔颜色
        // Centered at y = radius rather than mHeight/2, so the circle touches the top edge of the
        // 39dp-high bitmap.
        canvas.drawCircle(mWidth / 2, radius, radius, paint); // 画出圆形
    }

    private Drawable generateSelector() {
            StateListDrawable selector = new StateListDrawable();
            selector.setExitFadeDuration(0);
            Drawable selected = generateSelectedDrawable();
            Drawable nomal = generateNormalDrawable();
            selector.addState(new int[]{android.R.attr.state_checked}, selected);
            // Pressed reuses the checked look so a touch shows the circle; the empty set comes
            // last because it matches any state.
            selector.addState(new int[]{android.R.attr.state_pressed}, selected);
            selector.addState(new int[]{}, nomal);
            return selector;
    }



    // 选中的样式
    private Drawable generateSelectedDrawable() {
        // The circle is painted first and the white day number after it, so the digits sit on top.
        Bitmap selected = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        // 创建画布
        Canvas canvas = new Canvas(selected);
        // 先画圆
        drawSelectedCircle(canvas);
        // 画中间的文字
        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
        return new BitmapDrawable(selected);
    }

    // 默认的样式：今天、不可选和普通日期的文字颜色不同
    private Drawable generateNormalDrawable() {
        int color;
        // Today takes precedence over the disabled color, so a today outside the range still shows
        // the highlight color.
        if (isToday) {
            color = R.color.sdk_color_114;
        } else if (isUnEnable) {
            color = R.color.sdk_color_106;
        } else {
            color = R.color.sdk_color_008;
        }
        Bitmap selected = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        // 创建画布
        Canvas canvas = new Canvas(selected);
        drawCenterDay(canvas, context.getResources().getColor(color));
        return new BitmapDrawable(selected);
    }

}
