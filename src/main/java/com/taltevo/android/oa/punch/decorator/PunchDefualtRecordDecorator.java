/*
 * Paints one calendar cell as two bitmaps, a normal one and a selected one, built from
 * punch-attendance data. A caller supplies the cell date, the month status for that day through
 * setMonthDayStatusDTO, and optionally the day's punch response. The calendar then calls
 * shouldDecorate and decorate, and decorate hides the library's own day number and installs a
 * StateListDrawable whose bitmaps draw it again. The rule type picks the layout: GUDING centres
 * the number, PAIBAN raises it and adds a two-character shift name, and both may add a status dot
 * below the circle. Size and margin values are static, so every instance shares them.
 */
package com.taltevo.android.oa.punch.decorator;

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
import android.util.TypedValue;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.ExceptionStatus;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.techpark.punch.PunchType;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;
import java.util.Date;

public class PunchDefualtRecordDecorator implements DayViewDecorator {
    private static final String TAG = PunchDefualtRecordDecorator.class.getSimpleName();

    private Context context;

    /**
     * Bitmap size in pixels. It is static, so setWidth or setHeight on any instance changes every
     * cell whose drawables are built afterwards.
     */
    private static int mHeight = StaticUtils.dpToPixel(50);
    private static int mWidth = StaticUtils.dpToPixel(51);

    private static float top = 0;
    private static float left = StaticUtils.dpToPixel(8);
    private static float right = StaticUtils.dpToPixel(8);
    private static float bottom = StaticUtils.dpToPixel(12);
    private static float textTop = StaticUtils.dpToPixel(4);
    private static float textBottom = 0;

    /**
     * Radius of the circle. dpToPixel returns whole pixels, so halving truncates: 111px gives 55.
     * The circle spans from top to top + 2 * radius, and the number, dot and shift name are all
     * placed against that span.
     */
    private static float radius = StaticUtils.dpToPixel(37) / 2;
    /**
     * The dot is 7dp across and starts pointTop below the circle, so its bottom edge lands at 37 +
     * 4 + 7 = 48dp, inside the 50dp default height.
     */
    private static float pointRadius = StaticUtils.dpToPixel(7) / 2;
    private static float pointTop = StaticUtils.dpToPixel(4);



    private CalendarDay mCalendarDay;
    /**
     * Created once when the class loads. Its year, month and date act as "today" for every
     * comparison in both drawables.
     */
    private static Calendar calendar = Calendar.getInstance();

    /**
     * The day-of-month text that every draw method measures and paints.
     */
    private String mDay;
    private ExceptionStatus mExceptionStatus;
    private PunchRuleType mPunchRuleType;
    private String mTimeRuleName;
    private Long mTimeRuleId;
    private Long mPunchDate;

    private MonthDayStatusDTO mMonthDayStatusDTO;


    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    /**
     * Only stores references; nothing is drawn until decorate runs.
     */
    public PunchDefualtRecordDecorator(Context context, CalendarDay calendarDay) {
        this.context = context;
        this.mCalendarDay = calendarDay;
    }

    public void setWidth(int width){
        mWidth = width;
    }

    public void setHeight(int height){
        mHeight = height;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        //处理未标记记录的日期
        if (mCalendarDay != null && day != null && mCalendarDay.getDay() == day.getDay()) {
            return true;
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A transparent text colour hides the library's own day label, because the selector
        // bitmaps draw the number themselves.
        view.addSpan(new ForegroundColorSpan(Color.TRANSPARENT));

        // Must be set before generateSelector runs, because its draw methods read mDay.
        mDay = mCalendarDay.getDay() + "";

        view.setSelectionDrawable(generateSelector());

    }

    /**
     * 上半部分,num(日期)
     * @param canvas
     * @param color
     */
    private void drawDay(Canvas canvas, int color){
        TextPaint txtPaint = new TextPaint();
        txtPaint.setAntiAlias(true);
        // 14sp is converted to pixels for the current display. The x position then halves the
        // leftover width to centre the text horizontally.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, context.getResources().getDisplayMetrics());
        txtPaint.setTextSize(textSize);
        txtPaint.setColor(color);

        float numWidth = txtPaint.measureText(mDay);
        float x = (mWidth - numWidth)/2;
        // The baseline is the circle centre minus a third of the text size, plus textTop. This
        // raises the number into the upper half and leaves room for the shift name below it.
        canvas.drawText(mDay, x, top + radius - textSize / 3 + textTop , txtPaint);
    }

    private void drawCenterDay(Canvas canvas, int color){
        //绘制日期,文字外截去圆
        TextPaint txtPaint = new TextPaint();
        txtPaint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, context.getResources().getDisplayMetrics());
        txtPaint.setTextSize(textSize);
        txtPaint.setColor(color);

        float numWidth = txtPaint.measureText(mDay);
        float x = (mWidth - numWidth)/2;
        // Adding a third of the text size to the circle centre sets a baseline at which the digits
        // look roughly centred in the circle.
        canvas.drawText(mDay, x, top + radius + textSize / 3 , txtPaint);
    }

    /**
     * 绘制选中圆
     * @param canvas
     */
    private void drawSelectedCircle(Canvas canvas){
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        // sdk_color_114 is also the colour used for today's text in the normal drawable.
        circlePaint.setColor(context.getResources().getColor(R.color.sdk_color_114));
        canvas.drawCircle(mWidth / 2 , top + radius, radius, circlePaint);
    }

    private void drawPoint(Canvas canvas, int color) {
        drawPoint(canvas, color, -1);
    }

    /**
     * 绘制打卡状态点，alpha小于0时保留颜色自身透明度
     * @param canvas
     * @param color
     * @param alpha
     */
    private void drawPoint(Canvas canvas, int color, int alpha) {
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(color);
        // A negative alpha skips setAlpha, so the colour's own alpha is kept; drawPoint(canvas,
        // color) relies on this by passing -1.
        if(alpha>=0){
            circlePaint.setAlpha(alpha);
        }
        // The point sits under the circle: centre y = top + 2 * radius + pointTop + pointRadius.
        canvas.drawCircle(mWidth / 2 , top + 2 * radius + pointTop + pointRadius, pointRadius, circlePaint);
    }

    /**
     * 绘制下半部分班次名，底部
     * @param canvas
     * @param color
     */
    private void drawName(Canvas canvas, int color){
        if(!Utils.isNullString(mTimeRuleName)){
            // Keeps at most the first two characters, so "ABCD" becomes "AB". A null or empty name
            // draws nothing.
            String name = mTimeRuleName.length()<=2? mTimeRuleName: mTimeRuleName.substring(0, 2);
            TextPaint txtPaint = new TextPaint();
            txtPaint.setAntiAlias(true);
            int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    8, context.getResources().getDisplayMetrics());
            txtPaint.setTextSize(textSize);
            txtPaint.setColor(color);

            float textLength = txtPaint.measureText(name);
            float x = (mWidth - textLength)/2;
            // The baseline sits two thirds of the text size above the circle's bottom edge (top +
            // 2 * radius), so the name stays inside the lower part of the circle.
            canvas.drawText(name, x, top + 2 * radius - textBottom - (textSize / 3 * 2), txtPaint);
        }
    }


    public void setMonthDayStatusDTO(MonthDayStatusDTO mMonthDayStatusDTO) {
        this.mMonthDayStatusDTO = mMonthDayStatusDTO;
        // Caches the fields the drawables read. A null DTO clears them all, so the cell falls back
        // to a plain centred number. The new values show only when decorate next builds the
        // bitmaps.
        if(this.mMonthDayStatusDTO!=null){
            this.mPunchDate = this.mMonthDayStatusDTO.getPunchDate();
            this.mTimeRuleName = this.mMonthDayStatusDTO.getTimeRuleName();
            this.mTimeRuleId = this.mMonthDayStatusDTO.getTimeRuleId();
            this.mExceptionStatus = ExceptionStatus.fromCode(this.mMonthDayStatusDTO.getExceptionStatus());
            // A null rule type stays null instead of being passed to fromCode.
            this.mPunchRuleType = this.mMonthDayStatusDTO.getRuleType()!=null?
                    PunchRuleType.fromCode(this.mMonthDayStatusDTO.getRuleType()):null;
        }else{
            this.mPunchDate = null;
            this.mTimeRuleName = null;
            this.mTimeRuleId = null;
            this.mExceptionStatus = null;
            this.mPunchRuleType = null;
        }
    }

    /**
     * Optional. When it is null, only the cell's date compared with today decides whether a dot is
     * drawn.
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        this.mGetPunchDayStatusResponse = getPunchDayStatusResponse;
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        this.mCalendarDay = calendarDay;
    }

    /**
     * 生成日期装饰器selector
     * @return
     */
    private Drawable generateSelector() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A zero exit fade makes the switch between states immediate, with no cross-fade.
        stateListDrawable.setExitFadeDuration(0);

        Drawable selectedDrawable = generateSelectedDrawable();
        Drawable normalDrawable = generateNormalDrawable();

        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
        // The empty state set matches any state, so it must be added last; StateListDrawable uses
        // the first entry that matches.
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * 点击后装饰器样式
     * @return
     */
    private Drawable generateSelectedDrawable(){
        // ARGB_4444 keeps transparency at 4 bits per channel. mWidth and mHeight are read at this
        // point, so later size changes do not resize this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawSelectedCircle(canvas);



        if(mPunchRuleType!=null){
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            // Today, the cell and the punch day are all built with the same Date(year, month, day)
            // constructor. Comparing their getTime() values therefore compares calendar days and
            // ignores the time of day.
            Date date = new Date(year, month, day);
            Date cell = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
            Date punchDate = null;
            if(mGetPunchDayStatusResponse!=null && mGetPunchDayStatusResponse.getPunchDate()!=null){
                long longDate = mGetPunchDayStatusResponse.getPunchDate();
                Date temp = new Date(longDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(temp);
                // The response timestamp is cut down to its calendar day in the same way, so it
                // compares like the other two dates.
                punchDate = new Date(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            }
            switch(mPunchRuleType){
                case GUDING:
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    // The dot is skipped only when the cell is today or later, the punch day is
                    // unknown or not after today, and the punch type is not FINISH. So a past cell
                    // always qualifies, today's cell qualifies once the type is FINISH, and a
                    // future cell with no response never does.
                    if (!(date.getTime() <= cell.getTime() && (punchDate==null || punchDate.getTime()<=date.getTime()) &&
                            (mGetPunchDayStatusResponse==null || mGetPunchDayStatusResponse.getPunchType()==null ||
                                    mGetPunchDayStatusResponse.getPunchType().byteValue()!=PunchType.FINISH.getCode())) ){     //以前的日子或已完成打卡时需要打印打卡状态点
                        // A dot also needs a positive time-rule id and a NORMAL or EXCEPTION
                        // status. NORMAL uses colour 114 at alpha 0xB3, and EXCEPTION uses colour
                        // 071 with its own alpha.
                        if(mTimeRuleId!=null && mTimeRuleId>0 && mExceptionStatus!=null){
                            switch(mExceptionStatus){
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 0xB3);        // B3 : 70%
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                    break;
                            }
                        }
                    }
                    break;
                case PAIBAN:
                    // These labels overwrite mTimeRuleName itself. They must be set before
                    // drawName reads it, and getPunchRuleName returns them from then on.
                    if(mTimeRuleId==null){
                        mTimeRuleName = "无";
                    }else if(mTimeRuleId==0){
                        mTimeRuleName = "休息";
                    }
                    //绘制日期,文字外截去圆
                    drawDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    //底部 绘制班次名，2个字符
                    drawName(canvas, context.getResources().getColor(R.color.sdk_color_white));

                    if (!(date.getTime() <= cell.getTime() && (punchDate==null || punchDate.getTime()<=date.getTime()) &&
                            (mGetPunchDayStatusResponse==null || mGetPunchDayStatusResponse.getPunchType()==null ||
                                    mGetPunchDayStatusResponse.getPunchType().byteValue()!=PunchType.FINISH.getCode())) ){     //以前的日子或已完成打卡时需要打印打卡状态点
                        if(mTimeRuleId!=null && mTimeRuleId>0 && mExceptionStatus!=null){
                            switch(mExceptionStatus){
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 0xB3);
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    break;
            }
        }else{
            // Without a rule type, only the white centred number is drawn on the circle.
            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
        }

        return new BitmapDrawable(bitmap);
    }

    private Drawable generateNormalDrawable(){
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        // Reads the same load-time "today" as the selected drawable, so both bitmaps agree on
        // which cell is today and which cells get dots.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        Date date = new Date(year, month, day);
        Date cell = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
        Date punchDate = null;
        if(mGetPunchDayStatusResponse!=null && mGetPunchDayStatusResponse.getPunchDate()!=null){
            long longDate = mGetPunchDayStatusResponse.getPunchDate();
            Date temp = new Date(longDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(temp);
            punchDate = new Date(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        }
        if(mPunchRuleType!=null){
            switch (mPunchRuleType){
                case GUDING:
                    // Today's cell uses colour 114. Other days use 106 when the rule id is null or
                    // 0, and dark gray otherwise.
                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && day == mCalendarDay.getDay()) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        if(mTimeRuleId==null || mTimeRuleId==0){
                            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        }else{
                            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                        }
                    }
                    if (!(date.getTime() <= cell.getTime() && (punchDate==null || punchDate.getTime()<=date.getTime()) &&
                            (mGetPunchDayStatusResponse==null || mGetPunchDayStatusResponse.getPunchType()==null ||
                                    mGetPunchDayStatusResponse.getPunchType().byteValue()!=PunchType.FINISH.getCode())) ){     //以前的日子或已完成打卡时需要打印打卡状态点
                        if(mTimeRuleId!=null && mTimeRuleId>0 && mExceptionStatus!=null){
                            switch(mExceptionStatus){
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 0xB3);
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                    break;
                            }
                        }
                    }
                    break;
                case PAIBAN:
                    if(mTimeRuleId==null){
                        mTimeRuleName = "无";
                    }else if(mTimeRuleId==0){
                        mTimeRuleName = "休息";
                    }
                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && day == mCalendarDay.getDay()) {
                        //绘制日期,文字外截去圆
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                        //底部 绘制班次名，2个字符
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        // Rule id 0 dims both lines with colour 106. A null or positive id draws
                        // the number in dark gray and the name in light gray.
                        if(mTimeRuleId!=null && mTimeRuleId==0){
                            drawDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                            drawName(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        }else{
                            drawDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                            drawName(canvas, context.getResources().getColor(R.color.sdk_color_gray_light));
                        }
                    }
                    if (!(date.getTime() <= cell.getTime() && (punchDate==null || punchDate.getTime()<=date.getTime()) &&
                            (mGetPunchDayStatusResponse==null || mGetPunchDayStatusResponse.getPunchType()==null ||
                            mGetPunchDayStatusResponse.getPunchType().byteValue()!=PunchType.FINISH.getCode())) ){     //以前的日子或已完成打卡时需要打印打卡状态点
                        if(mTimeRuleId!=null && mTimeRuleId>0 && mExceptionStatus!=null){
                            switch(mExceptionStatus){
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 0xB3);
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    // Types other than GUDING and PAIBAN get no dot and no shift name, only a
                    // centred number coloured by whether the cell is today.
                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && day == mCalendarDay.getDay()) {
                        //绘制日期,文字外截去圆
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(mCalendarDay.getDate());
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                    }
                    break;
            }
        }else{
            // Without a rule type, only today's cell is highlighted.
            if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && day == mCalendarDay.getDay()) {
                //绘制日期,文字外截去圆
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
            } else {
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
            }
        }
        return new BitmapDrawable(bitmap);
    }



    public PunchRuleType getPunchRuleType(){
        return this.mPunchRuleType;
    }

    /**
     * Can return a placeholder label written during PAIBAN drawing rather than the value from the
     * DTO.
     */
    public String getPunchRuleName(){
        return this.mTimeRuleName;
    }

    public Long getTimeRuleId(){
        return this.mTimeRuleId;
    }

    public ExceptionStatus getExceptionStatus(){
        return this.mExceptionStatus;
    }
}
