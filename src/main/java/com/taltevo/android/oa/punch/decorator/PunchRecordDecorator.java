/*
 * Paints each calendar day of a punch-in calendar as bitmaps, so the day's number, rule label and
 * status dot replace the calendar view's own day text. A caller builds one decorator per day,
 * feeds it a MonthDayStatusDTO and optionally a GetPunchDayStatusResponse, and the calendar view
 * then calls shouldDecorate and decorate. decorate hides the stock text and installs a
 * StateListDrawable: a selected bitmap (filled circle, white text) and a normal bitmap (coloured
 * text). The rule type picks the layout: PAIBAN raises the number and adds a two-character rule
 * label, while other types centre it. Layout sizes and the "now" Calendar are static, so all
 * instances share them.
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

/**
 * Matches exactly one CalendarDay and draws its selector from the rule fields that
 * setMonthDayStatusDTO copies out of the DTO.
 */
public class PunchRecordDecorator implements DayViewDecorator {

    private final static String TAG = "PunchRecordDecorator";

    private CalendarDay mCalendarDay;
    private MonthDayStatusDTO mMonthDayStatusDTO;
    private Long mPunchDate;
    private String mTimeRuleName;
    private Long mTimeRuleId;
    private ExceptionStatus mExceptionStatus;
    private PunchRuleType mPunchRuleType;

    /**
     * Bitmap size and drawing offsets in pixels; being static, a setWidth or setHeight call on any
     * instance changes them for every decorator.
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
     * dpToPixel is assigned to int fields above, so this halving is integer division: an odd count
     * such as 111 becomes 55 before widening to float.
     */
    private static float radius = StaticUtils.dpToPixel(37)/2;
    private static float pointRadius = StaticUtils.dpToPixel(7)/2;
    private static float pointTop = StaticUtils.dpToPixel(4);
    /**
     * This Calendar is refreshed each time a selector is generated, so every "today" comparison
     * below uses the time of drawing.
     */
    private static Calendar calendar = Calendar.getInstance();

    private Context context;
    private String mDay;
    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;

    /**
     * The day must be non-null before decorate runs, because decorate reads its day number without
     * a null check.
     */
    public PunchRecordDecorator(Context context, CalendarDay calendarDay) {
        this.context = context;
        this.mCalendarDay = calendarDay;
    }

    /**
     * Writes the shared static width, so the next bitmaps built by any instance use it, as does
     * the horizontal centring of text and circles.
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Only the one day given in the constructor or setCalendarDay is decorated, and a null day
        // decorates nothing.
        if (mCalendarDay != null && mCalendarDay.equals(day)) {
            return true;
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The number is painted into the bitmap, so the view's own text is made transparent to
        // avoid drawing it twice.
        view.addSpan(new ForegroundColorSpan(Color.TRANSPARENT));
        // mDay must be set before generateSelector, since every text-drawing helper measures and
        // draws it.
        mDay = mCalendarDay.getDay() + "";
        view.setSelectionDrawable(generateSelector());
    }

    /**
     * Draws the number above the circle's centre, leaving room below for the rule label from
     * drawName. Example: at textSize 42 the baseline is top + radius - 14 + textTop.
     */
    private void drawDay(Canvas canvas, int color) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(color);
        float width = paint.measureText(mDay);
        float x = (mWidth - width) / 2;
        // textSize/3 is integer division, so the offset drops fractions, e.g. 40/3 gives 13.
        canvas.drawText(mDay, x, top + radius - textSize/3 + textTop, paint);
    }

    /**
     * Baseline at centre plus a third of the text size puts the digits roughly in the middle of
     * the circle; used when no rule label is shown.
     */
    private void drawCenterDay(Canvas canvas, int color) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(color);
        float width = paint.measureText(mDay);
        float x = (mWidth - width) / 2;
        canvas.drawText(mDay, x, top + radius + textSize/3 , paint);
    }

    /**
     * Filled circle of the shared radius, centred horizontally and touching the top edge since top
     * is 0.
     */
    private void drawSelectedCircle(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(context.getResources().getColor(R.color.sdk_color_114));
        canvas.drawCircle(mWidth / 2, top + radius, radius, mPaint);
    }

    /**
     * A negative alpha keeps the colour's own alpha. The dot sits below the circle: its centre is
     * pointTop plus pointRadius past the circle's bottom edge.
     */
    private void drawPoint(Canvas canvas, int color, int alpha) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        if (alpha >= 0) {
            mPaint.setAlpha(alpha);
        }
        canvas.drawCircle(mWidth / 2, top + radius + radius + pointTop + pointRadius, pointRadius, mPaint);
    }

    /**
     * Full-opacity form, used for the exception dot; the normal dot passes 0xb3, about 70% of 255.
     */
    private void drawPoint(Canvas canvas, int color) {
        drawPoint(canvas, color, -1);
    }

    /**
     * Does nothing for a null or empty name per Utils.isNullString; otherwise at most the first
     * two characters are drawn near the bottom of the circle.
     */
    private void drawName(Canvas canvas, int color) {
        if (!Utils.isNullString(mTimeRuleName)) {
            String content = "";
            if (mTimeRuleName.length() <= 2) {
                content = mTimeRuleName;
            } else {
                content = mTimeRuleName.substring(0, 2);
            }

            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
            paint.setTextSize(textSize);
            paint.setColor(color);
            float width = paint.measureText(content);
            float x = (mWidth - width) / 2;
            // textSize/3*2 divides first, so 40 gives 13*2 = 26, not 26.67.
            canvas.drawText(content, x, top + radius + radius - textBottom - textSize/3*2, paint);
        }
    }

    /**
     * Caches the DTO's fields; passing null clears all of them, which makes both bitmaps fall back
     * to a plain centred day.
     */
    public void setMonthDayStatusDTO(MonthDayStatusDTO monthDayStatusDTO) {
        mMonthDayStatusDTO = monthDayStatusDTO;
        if (mMonthDayStatusDTO != null) {
            mPunchDate = mMonthDayStatusDTO.getPunchDate();
            mTimeRuleName = mMonthDayStatusDTO.getTimeRuleName();
            mTimeRuleId = mMonthDayStatusDTO.getTimeRuleId();
            mExceptionStatus = ExceptionStatus.fromCode(mMonthDayStatusDTO.getExceptionStatus());
            // A missing rule type stays null instead of going through fromCode, and a null type
            // selects the plain centred-number branch in both generators.
            mPunchRuleType = mMonthDayStatusDTO.getRuleType() != null ? PunchRuleType.fromCode(mMonthDayStatusDTO.getRuleType()) : null;
        } else {
            mPunchDate = null;
            mTimeRuleName = null;
            mTimeRuleId = null;
            mExceptionStatus = null;
            mPunchRuleType = null;
        }
    }

    /**
     * Supplies the punch date and punch type that both generators use to decide whether a status
     * dot is hidden for today or later days.
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        mGetPunchDayStatusResponse = getPunchDayStatusResponse;
    }

    /**
     * Changing the day takes effect on the next decorate call; both shouldDecorate and the bitmaps
     * read this field.
     */
    public void setCalendarDay(CalendarDay calendarDay) {
        this.mCalendarDay = calendarDay;
    }

    /**
     * @return A new {@link StateListDrawable} with the appropriate drawables.
     */
    private Drawable generateSelector() {
        // Refreshed here because both generators read the shared static calendar for "today", so
        // they must run after this line.
        calendar = Calendar.getInstance();
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Zero exit fade makes the state switch instantly instead of cross-fading the two bitmaps.
        stateListDrawable.setExitFadeDuration(0);

        Drawable selectedDrawable = generateSelectedDrawable();
        Drawable drawable = generateNormalDrawable();

        // Checked and pressed share one bitmap. The empty state set matches any state, so it must
        // be added last; StateListDrawable uses the first match.
        stateListDrawable.addState(new int[] {android.R.attr.state_checked}, selectedDrawable);
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, selectedDrawable);
        stateListDrawable.addState(new int[] {}, drawable);

        return stateListDrawable;
    }

    /**
     * Selected look: white text over the circle. PAIBAN adds the rule label and GUDING a centred
     * number, each possibly with a status dot; other types show just the number.
     */
    private Drawable generateSelectedDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        // 画选中的颜色
        drawSelectedCircle(canvas);

        if (mPunchRuleType != null) {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int d = calendar.get(Calendar.DATE);
            // Both dates come from the same constructor, so only their order matters. Calendar's
            // month is zero-based, and CalendarDay's month is used alongside it, so both must use
            // the same base.
            Date currentDate = new Date(y, m, d);
            Date selectedDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());

            Date punchDate = null;
            // The punch timestamp is cut down to its local calendar day so it compares with
            // currentDate at day precision.
            if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchDate() != null) {
                Date date = new Date(mGetPunchDayStatusResponse.getPunchDate());
                Calendar d1 = Calendar.getInstance();
                d1.setTime(date);
                punchDate = new Date(d1.get(Calendar.YEAR), d1.get(Calendar.MONTH), d1.get(Calendar.DATE));
            }

            switch (mPunchRuleType) {
                case PAIBAN:// 排班制
                    // 以时间规则的名字为主
                    if (mTimeRuleId == null) {// 无打卡规则
                        // The label is written into the shared field, so getPunchRuleName returns
                        // it after a bitmap has been built.
                        mTimeRuleName = "无";
                    } else if (mTimeRuleId == 0) {
                        mTimeRuleName = "休息";
                    }

                    drawDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    drawName(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    // no status point for today or later days unless the punch is finished
                    if (!(currentDate.getTime() <= selectedDate.getTime() && (punchDate == null || punchDate.getTime() <= currentDate.getTime())
                            && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                        // A dot needs a positive rule id and a known status; a null, zero or
                        // negative id (no rule or a rest day) never gets one.
                        if (!(mTimeRuleId == null || mTimeRuleId <= 0) && mExceptionStatus != null) {
                            switch (mExceptionStatus) {
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 0xb3);// 正常
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));// 异常
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                case GUDING:// 固定制
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    // The dot is hidden only when the day is today or later, the punch date is not
                    // after today, and the punch type is not FINISH. Example: for tomorrow with no
                    // response all three hold, so no dot is drawn; a past day fails the first test
                    // and gets one.
                    if (!(currentDate.getTime() <= selectedDate.getTime() && (punchDate == null || punchDate.getTime() <= currentDate.getTime())
                            && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                        if (!(mTimeRuleId == null || mTimeRuleId <= 0) && mExceptionStatus != null) {
                            switch (mExceptionStatus) {
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 0xb3);// 正常
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));// 异常
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    break;
            }
        } else {
            // 白色的日期
            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
        }

        return new BitmapDrawable(bitmap);
    }

    /**
     * Unselected look: today is drawn in the circle's colour, and other days are dark or muted
     * depending on the rule. The dot rules match the selected bitmap.
     */
    private Drawable generateNormalDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        // Read from the static calendar refreshed in generateSelector; y, m and d also pick out
        // today further down.
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        Date currentDate = new Date(y, m, d);
        Date selectedDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());

        Date punchDate = null;
        if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchDate() != null) {
            Date date = new Date(mGetPunchDayStatusResponse.getPunchDate());
            Calendar d1 = Calendar.getInstance();
            d1.setTime(date);
            punchDate = new Date(d1.get(Calendar.YEAR), d1.get(Calendar.MONTH), d1.get(Calendar.DATE));
        }
        if (mPunchRuleType != null) {
            switch (mPunchRuleType) {
                case PAIBAN:// 排班制
                    // 以时间规则的名字为主
                    if (mTimeRuleId == null) {// 无打卡规则
                        mTimeRuleName = "无";
                    } else if (mTimeRuleId == 0) {
                        mTimeRuleName = "休息";
                    }

                    // Today is compared field by field with the CalendarDay, not through the Date
                    // objects, so the month bases must agree here as well.
                    if (y == mCalendarDay.getYear() && m == mCalendarDay.getMonth() && d == mCalendarDay.getDay()) {
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        // A null id counts as a working day here and is drawn dark; only id 0 gets
                        // the rest-day colour.
                        if (mTimeRuleId == null || mTimeRuleId != 0) {
                            drawDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                            drawName(canvas, context.getResources().getColor(R.color.sdk_color_gray_light));
                        } else {// 休息日
                            drawDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                            drawName(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        }
                    }
                    // no status point for today or later days unless the punch is finished
                    if (!(currentDate.getTime() <= selectedDate.getTime() && (punchDate == null || punchDate.getTime() <= currentDate.getTime())
                            && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                        if (!(mTimeRuleId == null || mTimeRuleId <= 0) && mExceptionStatus != null) {
                            switch (mExceptionStatus) {
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 0xb3);// 正常
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));// 异常
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                case GUDING:// 固定制
                    if (y == mCalendarDay.getYear() && m == mCalendarDay.getMonth() && d == mCalendarDay.getDay()) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        // Unlike PAIBAN, a null id is drawn in the same muted colour as id 0.
                        if (mTimeRuleId == null || mTimeRuleId == 0) {
                            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        } else {
                            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                        }
                    }
                    if (!(currentDate.getTime() <= selectedDate.getTime() && (punchDate == null || punchDate.getTime() <= currentDate.getTime())
                            && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                        if (!(mTimeRuleId == null || mTimeRuleId <= 0) && mExceptionStatus != null) {
                            switch (mExceptionStatus) {
                                case NORMAL:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 0xb3);// 正常
                                    break;
                                case EXCEPTION:
                                    drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));// 异常
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    // Rule types outside PAIBAN and GUDING get no label and no dot, only the day
                    // number coloured for today or not.
                    if (y == mCalendarDay.getYear() && m == mCalendarDay.getMonth() && d == mCalendarDay.getDay()) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mCalendarDay.getDate());
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                    }
                    break;
            }
        } else {
            // With no rule type at all, days other than today use the muted colour, not the dark
            // one.
            if (y == mCalendarDay.getYear() && m == mCalendarDay.getMonth() && d == mCalendarDay.getDay()) {
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
            } else {
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
            }
        }

        return new BitmapDrawable(bitmap);
    }

    /**
     * Null until a DTO with a rule type is set, and reset to null when the DTO is cleared.
     */
    public PunchRuleType getPunchRuleType() {
        return mPunchRuleType;
    }

    /**
     * For PAIBAN days this may be the label written during drawing rather than the DTO's name.
     */
    public String getPunchRuleName() {
        return mTimeRuleName;
    }

    public Long getTimeRuleId() {
        return mTimeRuleId;
    }

    public ExceptionStatus getExceptionStatus() {
        return mExceptionStatus;
    }

}
