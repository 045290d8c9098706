/*
 * Edits the time part of an attendance approval as three inputs: a start date-time and an end
 * date-time, each picked through a date dialog followed by a time dialog, and a duration in days
 * typed by hand. Each pick writes a display string into its text view and the same instant into
 * startTimeCalendar or endTimeCalendar. The calculator methods then fill in or push the other end
 * so that a range exists. getString serialises the two calendars and the duration to JSON, using
 * one of four value classes chosen by aprovalType, and setText loads such JSON back into the views
 * and calendars. getView must run before any method that touches the views, because every view
 * field stays null until the layout is inflated.
 */
package com.taltevo.android.editor;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentAskForLeaveValue;
import com.taltevo.rest.enterpriseApproval.ComponentBusinessTripValue;
import com.taltevo.rest.enterpriseApproval.ComponentGoOutValue;
import com.taltevo.rest.enterpriseApproval.ComponentOverTimeValue;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditAttendanceApproval extends EditView {


    /**
     * Root of the inflated layout; null until the first getView, which then returns the same
     * instance on every later call.
     */
    private ViewGroup mView;

    //开始时间获控件
    /**开始时间的点击布局*/
    private LinearLayout mLlStartTime;
    /**开始时间的标题*/
    private TextView mTvStartTimeTitle;
    /**开始时间的是否必填*/
    private TextView mTvStartTimeIsImportant;
    /**开始时间的内容*/
    private TextView mTvStartTimeContent;

    //结束时间获控件
    /**结束时间的点击布局*/
    private LinearLayout mLlEndTime;
    /**结束时间的标题*/
    private TextView mTvEndTimeTitle;
    /**结束时间的是否必填*/
    private TextView mTvEndTimeIsImportant;
    /**结束时间的内容*/
    private TextView mTvEndTimeContent;


    //间隔时间获控件
    /**间隔时间的点击布局*/
    private LinearLayout mLlIntervalTime;
    /**间隔时间的标题*/
    private TextView mTvIntervalTimeTitle;
    /**间隔时间的是否必填*/
    private TextView mTvIntervalTimeIsImportant;
    /**间隔时间的内容*/
    private android.widget.EditText mEtIntervalDayContent;
    /**间隔时间的天字*/
    private TextView mTvIntervalTimeDay;
    /**提示语*/
    private TextView mTvHint;

    /**
     * Both constants count seconds, so 3600 and 86400; callers multiply by 1000 to get
     * milliseconds.
     */
    private static final long TIME_HOUR = 60 * 60L;
    private static final long TIME_DAY = 60 * 60 * 24L;

    /**
     * Taken once at construction and never updated, so it supplies the default picker date and
     * time from that moment whenever the matching start or end calendar is still null.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Null until the user picks a time, a calculator method fills it, or setText loads a value;
     * while null, getString emits an empty string for that end.
     */
    private Calendar startTimeCalendar;
    private Calendar endTimeCalendar;


    /**
     * A new date dialog is built on every click of the start row, so its initial date always
     * reflects the current startTimeCalendar.
     */
    private DatePickerDialog startDatePickerDialog = null;//日期选择对话框
    private TimePickerDialog startTimePickerDialog = null;//时间选择对话框

    /**
     * Same life cycle as the start dialogs: the date dialog is rebuilt per click and the time
     * dialog is created once and reused.
     */
    private DatePickerDialog endDatePickerDialog = null;//日期选择对话框
    private TimePickerDialog endTimePickerDialog = null;//时间选择对话框


    /**
     * Stored only to be handed back by getTag.
     */
    private String tag;
    /**
     * 加班：1
     * 出差：2
     * 外出：3
     * 销假：4
     * 其他：请假
     */
    private int aprovalType;
    /**
     * 是否必填的，false为不必填的，true为必填的
     */
    private boolean isRequire;

    /**
     * The title goes to the EditView superclass; the other three arguments drive the titles, the
     * validation and the JSON class used later.
     */
    public EditAttendanceApproval(String tag, String title, int aprovalType, boolean isRequire) {
        super(title);
        this.tag = tag;
        this.aprovalType = aprovalType;
        this.isRequire = isRequire;
    }

    /**
     * Inflation, view lookup and listener wiring all happen inside the null check, so repeated
     * calls neither inflate again nor stack duplicate listeners.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = (ViewGroup) inflater.inflate(R.layout.topic_editer_attendance_approval, parent, false);
            mLlStartTime = (LinearLayout) mView.findViewById(R.id.linear_start_time);
            mTvStartTimeTitle = (TextView) mView.findViewById(R.id.tv_start_time_title);
            mTvStartTimeIsImportant = (TextView) mView.findViewById(R.id.tv_start_time_is_important);
            mTvStartTimeContent = (TextView) mView.findViewById(R.id.tv_start_time_content);
            mLlStartTime.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Focus is moved to the content view and the soft keyboard is hidden so that
                    // the duration field's keyboard does not stay open over the dialogs.
                    mTvStartTimeContent.requestFocus();
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Opens on the stored start date when there is one, otherwise on the date
                    // captured in calendar at construction.
                    startDatePickerDialog = new DatePickerDialog(
                            mTvStartTimeContent.getContext(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // The chosen date is written back into the dialog's picker
                                    // because the time listener reads year, month and day from
                                    // that picker rather than from these parameters.
                                    startDatePickerDialog.getDatePicker().init(year, month, dayOfMonth, null);
                                    // The time dialog is built once and reused; its listener reads
                                    // the date picker when it fires, so later date picks still
                                    // go into the same calendar.
                                    if (startTimePickerDialog == null) {
                                        startTimePickerDialog = new TimePickerDialog(
                                                mTvStartTimeContent.getContext(),
                                                new TimePickerDialog.OnTimeSetListener() {
                                                    @Override
                                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                        // Keeps the reused time dialog showing the last
                                                        // chosen time the next time it opens, since its
                                                        // initial time is set only when it is created.
                                                        startTimePickerDialog.updateTime(hourOfDay, minute);
                                                        int year = startDatePickerDialog.getDatePicker().getYear();
                                                        int month = startDatePickerDialog.getDatePicker().getMonth();
                                                        int day = startDatePickerDialog.getDatePicker().getDayOfMonth();
                                                        StringBuilder buffer = new StringBuilder();
                                                        // Builds the display text as year/month/day
                                                        // hour:minute with zero padding; month is zero-based
                                                        // from the picker, so month 2, day 5, 9:07 becomes
                                                        // ".../03/05 09:07".
                                                        buffer.append(year)
                                                                .append("/")
                                                                .append(formatTime(month + 1))
                                                                .append("/")
                                                                .append(formatTime(day))
                                                                .append(" ")
                                                                .append(formatTime(hourOfDay))
                                                                .append(":")
                                                                .append(formatTime(minute));
                                                        mTvStartTimeContent.setText(buffer.toString());
                                                        // The calendar's date and time are set after the
                                                        // text, and calculatorEndTimeContent must run after
                                                        // both, because it compares the full start instant
                                                        // with the end.
                                                        if (startTimeCalendar == null) {
                                                            startTimeCalendar = Calendar.getInstance();
                                                        }
                                                        // Only year, month, day, hour and minute are set, so
                                                        // the seconds and milliseconds from when
                                                        // Calendar.getInstance ran stay in the instant and
                                                        // take part in later comparisons.
                                                        startTimeCalendar.set(year, month, day);
                                                        startTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                        startTimeCalendar.set(Calendar.MINUTE, minute);
                                                        calculatorEndTimeContent();
                                                    }
                                                },
                                                startTimeCalendar == null ? calendar.get(Calendar.HOUR_OF_DAY) : startTimeCalendar.get(Calendar.HOUR_OF_DAY),
                                                startTimeCalendar == null ? calendar.get(Calendar.MINUTE) : startTimeCalendar.get(Calendar.MINUTE),
                                                true);
                                    }
                                    startTimePickerDialog.show();
                                }
                            },
                            startTimeCalendar == null ? calendar.get(Calendar.YEAR) : startTimeCalendar.get(Calendar.YEAR),
                            startTimeCalendar == null ? calendar.get(Calendar.MONTH) : startTimeCalendar.get(Calendar.MONTH),
                            startTimeCalendar == null ? calendar.get(Calendar.DAY_OF_MONTH) : startTimeCalendar.get(Calendar.DAY_OF_MONTH));
                    startDatePickerDialog.show();
                }
            });

            mLlEndTime = (LinearLayout) mView.findViewById(R.id.linear_end_time);
            mTvEndTimeTitle = (TextView) mView.findViewById(R.id.tv_end_time_title);
            mTvEndTimeIsImportant = (TextView) mView.findViewById(R.id.tv_end_time_is_important);
            mTvEndTimeContent = (TextView) mView.findViewById(R.id.tv_end_time_content);
            mLlEndTime.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mTvEndTimeContent.requestFocus();
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Mirrors the start row; the end calendar feeds the initial date, and a picked
                    // time triggers calculatorStartTimeContent instead.
                    endDatePickerDialog = new DatePickerDialog(
                            mTvEndTimeContent.getContext(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    endDatePickerDialog.getDatePicker().init(year, month, dayOfMonth, null);
                                    if (endTimePickerDialog == null) {
                                        endTimePickerDialog = new TimePickerDialog(
                                                mTvEndTimeContent.getContext(),
                                                new TimePickerDialog.OnTimeSetListener() {
                                                    @Override
                                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                        endTimePickerDialog.updateTime(hourOfDay, minute);
                                                        int year = endDatePickerDialog.getDatePicker().getYear();
                                                        int month = endDatePickerDialog.getDatePicker().getMonth();
                                                        int day = endDatePickerDialog.getDatePicker().getDayOfMonth();
                                                        StringBuilder buffer = new StringBuilder();
                                                        buffer.append(year)
                                                                .append("/")
                                                                .append(formatTime(month + 1))
                                                                .append("/")
                                                                .append(formatTime(day))
                                                                .append(" ")
                                                                .append(formatTime(hourOfDay))
                                                                .append(":")
                                                                .append(formatTime(minute));
                                                        mTvEndTimeContent.setText(buffer.toString());
                                                        if (endTimeCalendar == null) {
                                                            endTimeCalendar = Calendar.getInstance();
                                                        }
                                                        endTimeCalendar.set(year, month, day);
                                                        endTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                        endTimeCalendar.set(Calendar.MINUTE, minute);
                                                        // Runs after endTimeCalendar is complete so the
                                                        // method can compare it against the start or derive
                                                        // a start from it.
                                                        calculatorStartTimeContent();

                                                    }
                                                },
                                                endTimeCalendar == null ? calendar.get(Calendar.HOUR_OF_DAY) : endTimeCalendar.get(Calendar.HOUR_OF_DAY),
                                                endTimeCalendar == null ? calendar.get(Calendar.MINUTE) : endTimeCalendar.get(Calendar.MINUTE),
                                                true);
                                    }
                                    endTimePickerDialog.show();
                                }
                            },
                            endTimeCalendar == null ? calendar.get(Calendar.YEAR) : endTimeCalendar.get(Calendar.YEAR),
                            endTimeCalendar == null ? calendar.get(Calendar.MONTH) : endTimeCalendar.get(Calendar.MONTH),
                            endTimeCalendar == null ? calendar.get(Calendar.DAY_OF_MONTH) : endTimeCalendar.get(Calendar.DAY_OF_MONTH));
                    // Blocks end dates before the start's day only; a time earlier than the start
                    // on the same day can still be picked, and calculatorStartTimeContent handles
                    // that case.
                    if (startTimeCalendar != null) {
                        endDatePickerDialog.getDatePicker().setMinDate(startTimeCalendar.getTimeInMillis());
                    }
                    endDatePickerDialog.show();
                }
            });

            mLlIntervalTime = (LinearLayout) mView.findViewById(R.id.linear_interval_time);
            mTvIntervalTimeTitle = (TextView) mView.findViewById(R.id.tv_interval_time_title);
            mTvIntervalTimeIsImportant = (TextView) mView.findViewById(R.id.tv_interval_time_is_important);
            mEtIntervalDayContent = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_interval_day_content);
            mTvIntervalTimeDay = (TextView) mView.findViewById(R.id.tv_interval_time_day);
            mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
            // Reapplies a visibility set through setHintVisibility before the hint view existed.
            setHintVisibility(isShow);

            // Types 1 to 3 get a title plus a hint explaining duration as worked hours divided by
            // the working day; type 4 and every other value set only the title, so the hint keeps
            // the layout's own text.
            switch (aprovalType) {
                case 1:
                    mTvIntervalTimeTitle.setText("加班时长");
                    mTvHint.setText("请按实际情况填写时长。例：上班时长8小时，加班4小时，则时长为 4/8=0.5天。");
                    break;
                case 2:
                    mTvIntervalTimeTitle.setText("出差时长");
                    mTvHint.setText("请按实际情况填写时长。例：上班时长8小时，出差4小时，则时长为 4/8=0.5天。");
                    break;
                case 3:
                    mTvIntervalTimeTitle.setText("外出时长");
                    mTvHint.setText("请按实际情况填写时长。例：上班时长8小时，外出4小时，则时长为 4/8=0.5天。");
                    break;
                case 4:
                    mTvIntervalTimeTitle.setText("销假时长");
                    break;
                default:
                    mTvIntervalTimeTitle.setText("请假时长");
                    break;
            }
            // The three watchers clear an error marker as soon as the field's text changes again.
            mTvStartTimeContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //清除错误提示
                    mTvStartTimeContent.setError(null);
                }
            });
            mTvEndTimeContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //清除错误提示
                    mTvEndTimeContent.setError(null);
                }
            });
            mEtIntervalDayContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //限定输入的格式,最多设置三位数字的天数，和三位数字的小数位数
                    String setData = formatDay(s.toString());
                    if (!s.toString().equals(setData)) {
                        mEtIntervalDayContent.setText(setData);
                        // Moves the cursor to the end because replacing the text would otherwise
                        // leave the caret at an arbitrary spot.
                        mEtIntervalDayContent.setSelection(setData.length());
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {
                    //清除错误提示
                    mEtIntervalDayContent.setError(null);
                }
            });
            mEtIntervalDayContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // When the field loses focus, a non-empty value is padded or rounded to
                    // exactly three decimals, so "2" becomes "2.000" and "0.5" becomes "0.500".
                    if (!hasFocus) {
                        String content = mEtIntervalDayContent.getText().toString();
                        if (!Utils.isNullString(content)) {
                            double f = Double.parseDouble(content);
                            // Locale.US fixes the decimal separator as a dot, which keeps the text
                            // readable by Double.parseDouble in checkValid, getString and this
                            // listener.
                            DecimalFormat df = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
                            content = df.format(f);
                        }
                        // Writes only on a real change, avoiding a needless pass through the text
                        // watcher.
                        if (!mEtIntervalDayContent.getText().toString().equals(content)) {
                            mEtIntervalDayContent.setText(content);
                        }
                    }
                }
            });
        }
        return mView;
    }

    /**
     * 设置输入的天数格式，最多显示三位数字的天数，三位数字的小数位数
     *
     * @return 设置之后的数字
     */
    private String formatDay(String source) {
        //如果以小数点开头，就在前面补0
        if (source.startsWith(".")) {
            // A leading dot gets a zero in front and is capped at five characters, which keeps
            // "0." plus three decimals: ".12345" becomes "0.12345" and then "0.123".
            source = "0" + source;
            if (source.length() > 5) {
                source = source.substring(0, 5);
            }
        } else {
            // Position of the first dot; a negative value means the input is a whole number.
            int lastPointSite = source.indexOf(".");
            if (lastPointSite < 0) {
                //如果没有小数点的话表示全部都是整数
                if (source.length() > 3) {
                    // Whole numbers keep at most their first three digits, so "12345" becomes
                    // "123".
                    source = source.substring(0, 3);
                }
                if (!Utils.isNullString(source)) {
                    // Reformatting through a double drops leading zeros, so "007" becomes "7"; an
                    // empty string skips this and is returned as is.
                    double f = Double.parseDouble(source);
                    DecimalFormat df = new DecimalFormat("#0");
                    source = df.format(f);
                }
                return source;
            } else {
                // More than three digits after the dot: the value is rounded to four decimals and
                // cut just after the third, so "12.34567" goes to "12.3457" and then to "12.345".
                if ((source.length() - lastPointSite) > 4) {
                    //先限定小数点后几位小数位
                    double f = Double.parseDouble(source);
                    DecimalFormat df = new DecimalFormat("#0.000#", new DecimalFormatSymbols(Locale.US));
                    String value = df.format(f);
                    source = value.substring(0, lastPointSite + 4 > value.length() ? value.length() : lastPointSite + 4);
                }
                // More than three digits before the dot keeps only the last three of them plus the
                // rest, so "1234.5" becomes "234.5".
                if (lastPointSite > 3) {
                    source = source.substring(lastPointSite - 3, source.length());
                }
            }
        }
        // Inputs such as "1." or "12.3" pass through this branch unchanged.
        return source;
    }

    /**
     * 计算开始时间的内容
     */
    private void calculatorStartTimeContent() {
        // Runs after an end time is picked and needs endTimeCalendar set. With an empty start
        // text, the start is derived as end minus 7,200,000 ms (two hours), so an end of 11:30
        // gives a start of 09:30. With a start already present and not before the new end, the end
        // is pulled back to equal the start, which overrides the end just picked and leaves a
        // zero-length range.
        if (startTimeCalendar == null) {
            startTimeCalendar = Calendar.getInstance();
        }

        if (Utils.isNullString(mTvStartTimeContent.getText().toString())) {
            //如果开始时间为空，默认给开始时间的内容设置成结束时间的往前推两小时
            startTimeCalendar.setTimeInMillis(endTimeCalendar.getTimeInMillis() - 1000 * TIME_HOUR * 2);
            int year = startTimeCalendar.get(Calendar.YEAR);
            int month = startTimeCalendar.get(Calendar.MONTH);
            int day = startTimeCalendar.get(Calendar.DAY_OF_MONTH);
            int hour = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = startTimeCalendar.get(Calendar.MINUTE);
            StringBuilder buffer = new StringBuilder();
            buffer.append(year)
                    .append("/")
                    .append(formatTime(month + 1))
                    .append("/")
                    .append(formatTime(day))
                    .append(" ")
                    .append(formatTime(hour))
                    .append(":")
                    .append(formatTime(minute));
            // Uses the same slash format as the pickers so that a derived start looks like a
            // picked one.
            mTvStartTimeContent.setText(buffer.toString());

        } else {
            //如果开始时间不早于结束时间，结束时间设为开始时间
            long startMillis = startTimeCalendar.getTimeInMillis();
            long endMillis = endTimeCalendar.getTimeInMillis();
            if (startMillis >= endMillis) {
                // Only the end calendar and end text change here; the start stays as the user set
                // it.
                endTimeCalendar.setTimeInMillis(startTimeCalendar.getTimeInMillis());
                int year = endTimeCalendar.get(Calendar.YEAR);
                int month = endTimeCalendar.get(Calendar.MONTH);
                int day = endTimeCalendar.get(Calendar.DAY_OF_MONTH);
                int hour = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = endTimeCalendar.get(Calendar.MINUTE);
                StringBuilder buffer = new StringBuilder();
                buffer.append(year)
                        .append("/")
                        .append(formatTime(month + 1))
                        .append("/")
                        .append(formatTime(day))
                        .append(" ")
                        .append(formatTime(hour))
                        .append(":")
                        .append(formatTime(minute));
                mTvEndTimeContent.setText(buffer.toString());
            }
        }

    }

    /**
     * 计算结束时间的内容
     */
    private void calculatorEndTimeContent() {
        // Runs after a start time is picked and needs startTimeCalendar set. In both branches a
        // missing end, or an end not after the start, becomes start plus two hours, so a start of
        // 09:30 gives an end of 11:30. An end already later than the start is left untouched.
        if (endTimeCalendar == null) {
            endTimeCalendar = Calendar.getInstance();
        }
        if (Utils.isNullString(mTvEndTimeContent.getText().toString())) {
            //如果结束时间为空,结束时间的内容默认比开始时间多两小时
            endTimeCalendar.setTimeInMillis(startTimeCalendar.getTimeInMillis() + 1000 * TIME_HOUR * 2);
            int year = endTimeCalendar.get(Calendar.YEAR);
            int month = endTimeCalendar.get(Calendar.MONTH);
            int day = endTimeCalendar.get(Calendar.DAY_OF_MONTH);
            int hour = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = endTimeCalendar.get(Calendar.MINUTE);
            StringBuilder buffer = new StringBuilder();
            buffer.append(year)
                    .append("/")
                    .append(formatTime(month + 1))
                    .append("/")
                    .append(formatTime(day))
                    .append(" ")
                    .append(formatTime(hour))
                    .append(":")
                    .append(formatTime(minute));
            mTvEndTimeContent.setText(buffer.toString());

        } else {
            //如果开始时间不早于结束时间，结束时间设为开始时间之后两小时
            long startMillis = startTimeCalendar.getTimeInMillis();
            long endMillis = endTimeCalendar.getTimeInMillis();
            if (startMillis >= endMillis) {
                // Unlike calculatorStartTimeContent, which collapses the range to zero length,
                // this branch always restores a two-hour gap.
                endTimeCalendar.setTimeInMillis(startTimeCalendar.getTimeInMillis() + 1000 * TIME_HOUR * 2);
                int year = endTimeCalendar.get(Calendar.YEAR);
                int month = endTimeCalendar.get(Calendar.MONTH);
                int day = endTimeCalendar.get(Calendar.DAY_OF_MONTH);
                int hour = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = endTimeCalendar.get(Calendar.MINUTE);
                StringBuilder buffer = new StringBuilder();
                buffer.append(year)
                        .append("/")
                        .append(formatTime(month + 1))
                        .append("/")
                        .append(formatTime(day))
                        .append(" ")
                        .append(formatTime(hour))
                        .append(":")
                        .append(formatTime(minute));
                mTvEndTimeContent.setText(buffer.toString());
            }
        }
    }

    /**
     * Pads values below ten to two digits for the date and time text: 7 gives "07" and 12 gives
     * "12".
     */
    public static String formatTime(int time) {
        if (time > 9) {
            return time + "";
        } else {
            return "0" + time;
        }
    }

    /**
     * Checks nothing and returns true when isRequire is false. Otherwise it checks start, end and
     * duration in that order, shows a toast naming the first failing field's title and stops
     * there; a duration such as "0.000" passes the empty check but fails the value check.
     */
    @Override
    public boolean checkValid() {

        if (isRequire) {
            if (TextUtils.isEmpty(mTvStartTimeContent.getText().toString().trim())) {
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvStartTimeTitle.getText() + "必填");
                return false;
            }
            if (TextUtils.isEmpty(mTvEndTimeContent.getText().toString().trim())) {
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvEndTimeTitle.getText() + "必填");
                return false;
            }

            if (TextUtils.isEmpty(mEtIntervalDayContent.getText().toString().trim())) {
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvIntervalTimeTitle.getText() + "必填");
                return false;
            }

            if (Double.valueOf(mEtIntervalDayContent.getText().toString().trim()) <= 0) {
                ToastManager.showToastShort(TaltevoApp.getContext(), mTvIntervalTimeTitle.getText() + "不能为0");
                return false;
            }

        }
        return true;
    }

    /**
     * Counts as empty when the whole view is not visible or when all three fields have no text;
     * reads mView directly, so getView must have run first.
     */
    @Override
    public boolean isEmpty() {
        boolean bStartTime = Utils.isNullString(mTvStartTimeContent.getText().toString());
        boolean bEndTime = Utils.isNullString(mTvEndTimeContent.getText().toString());
        boolean bIntervalTime = Utils.isNullString(mEtIntervalDayContent.getText().toString());
        if (mView.getVisibility() != View.VISIBLE || (bStartTime && bEndTime && bIntervalTime)) {
            return true;
        }
        return false;
    }

    @Override
    public void useDraft(String draft, SparseArray<String> array) {

    }

    @Override
    public void saveDraft(String draft, SparseArray<String> array) {

    }

    /**
     * Shared by every instance and used in both directions: getString formats the calendars with
     * it, and setText parses stored strings with it, so the two must keep the same pattern.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Builds the output from the calendars, not from the text views, so a value shows up here only
     * once the matching calendar exists; an empty duration field becomes a null duration rather
     * than zero.
     */
    @Override
    public String getString() {

        String strStartTime;
        String strEndTime;
        if (startTimeCalendar == null) {
            strStartTime = "";
        } else {
            strStartTime = DATE_FORMAT.format(startTimeCalendar.getTime());
        }
        if (endTimeCalendar == null) {
            strEndTime = "";
        } else {
            strEndTime = DATE_FORMAT.format(endTimeCalendar.getTime());
        }
        String strInterval = mEtIntervalDayContent.getText().toString();
        Double aDouble;
        if (Utils.isNullString(strInterval)) {
            aDouble = null;
        } else {
            aDouble = Double.valueOf(strInterval);
        }
        String json;
        // The same four-way split as setText: the value class picked here must match the one
        // setText reads back for the same aprovalType.
        switch (aprovalType) {
            case 1:
                ComponentOverTimeValue overTime = new ComponentOverTimeValue();
                overTime.setStartTime(strStartTime);
                overTime.setEndTime(strEndTime);
                overTime.setDuration(aDouble);
                json = GsonHelper.toJson(overTime);
                break;
            case 2:
                ComponentBusinessTripValue businessTripValue = new ComponentBusinessTripValue();
                businessTripValue.setStartTime(strStartTime);
                businessTripValue.setEndTime(strEndTime);
                businessTripValue.setDuration(aDouble);
                json = GsonHelper.toJson(businessTripValue);
                break;
            case 3:
                ComponentGoOutValue goOutValue = new ComponentGoOutValue();
                goOutValue.setStartTime(strStartTime);
                goOutValue.setEndTime(strEndTime);
                goOutValue.setDuration(aDouble);
                json = GsonHelper.toJson(goOutValue);
                break;
            // Type 4 shares this branch with every other unlisted value, so it is serialised with
            // the leave value class even though getView gives it its own title.
            default:
                ComponentAskForLeaveValue askForLeaveValue = new ComponentAskForLeaveValue();
                askForLeaveValue.setStartTime(strStartTime);
                askForLeaveValue.setEndTime(strEndTime);
                askForLeaveValue.setDuration(aDouble);
                json = GsonHelper.toJson(askForLeaveValue);
                break;
        }
        return json;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Loads JSON written by getString. The stored start and end strings go into the text views
     * unchanged, in the dash format rather than the pickers' slash format, and the duration goes
     * into the field via String.valueOf, with null shown as empty. Every view must already exist,
     * so getView has to run first.
     */
    public void setText(String text) {
        String startTime;
        String endTime;
        // Type 4 falls into the default branch here as well, matching how getString writes it.
        switch (aprovalType) {
            case 1:
                ComponentOverTimeValue componentOverTimeValue = GsonHelper.fromJson(text, ComponentOverTimeValue.class);
                startTime = componentOverTimeValue.getStartTime();
                endTime = componentOverTimeValue.getEndTime();
                mTvStartTimeContent.setText(componentOverTimeValue.getStartTime());
                mTvEndTimeContent.setText(componentOverTimeValue.getEndTime());
                mEtIntervalDayContent.setText(componentOverTimeValue.getDuration() == null ? "" : String.valueOf(componentOverTimeValue.getDuration()));
                break;
            case 2:
                ComponentBusinessTripValue componentBusinessTripValue = GsonHelper.fromJson(text, ComponentBusinessTripValue.class);
                startTime = componentBusinessTripValue.getStartTime();
                endTime = componentBusinessTripValue.getEndTime();
                mTvStartTimeContent.setText(componentBusinessTripValue.getStartTime());
                mTvEndTimeContent.setText(componentBusinessTripValue.getEndTime());
                mEtIntervalDayContent.setText(componentBusinessTripValue.getDuration() == null ? "" : String.valueOf(componentBusinessTripValue.getDuration()));
                break;
            case 3:
                ComponentGoOutValue componentGoOutValue = GsonHelper.fromJson(text, ComponentGoOutValue.class);
                startTime = componentGoOutValue.getStartTime();
                endTime = componentGoOutValue.getEndTime();
                mTvStartTimeContent.setText(componentGoOutValue.getStartTime());
                mTvEndTimeContent.setText(componentGoOutValue.getEndTime());
                mEtIntervalDayContent.setText(componentGoOutValue.getDuration() == null ? "" : String.valueOf(componentGoOutValue.getDuration()));
                break;
            default:
                ComponentAskForLeaveValue componentAskForLeaveValue = GsonHelper.fromJson(text, ComponentAskForLeaveValue.class);
                startTime = componentAskForLeaveValue.getStartTime();
                endTime = componentAskForLeaveValue.getEndTime();
                mTvStartTimeContent.setText(componentAskForLeaveValue.getStartTime());
                mTvEndTimeContent.setText(componentAskForLeaveValue.getEndTime());
                mEtIntervalDayContent.setText(componentAskForLeaveValue.getDuration() == null ? "" : String.valueOf(componentAskForLeaveValue.getDuration()));
                break;
        }
        // Parses start before end; if the end fails to parse, the start calendar is already
        // updated while the end calendar keeps its previous value, and the failure is only
        // printed.
        try {
            //日期赋值到日历
            Date parseStart = DATE_FORMAT.parse(startTime);
            if (startTimeCalendar == null) {
                startTimeCalendar = Calendar.getInstance();
            }
            startTimeCalendar.setTime(parseStart);
            Date parseEnd = DATE_FORMAT.parse(endTime);
            if (endTimeCalendar == null) {
                endTimeCalendar = Calendar.getInstance();
            }
            endTimeCalendar.setTime(parseEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Remembers the requested hint visibility so getView can apply it when the hint view is
     * created later.
     */
    private boolean isShow = true;

    /**
     * Can be called before getView; then only isShow changes, and the view picks it up at
     * inflation.
     */
    public void setHintVisibility(boolean visibility) {
        isShow = visibility;
        if (mTvHint != null) {
            if (visibility) {
                mTvHint.setVisibility(View.VISIBLE);
            } else {
                mTvHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the character count of the longest of the three trimmed titles, or 0 when all are
     * empty, for the caller to align title widths across editors.
     */
    @Override
    public int getTitleSize() {
        int size1 = mTvStartTimeTitle.getText().toString().trim().length();
        int size2 = mTvEndTimeTitle.getText().toString().trim().length();
        int size3 = mTvIntervalTimeTitle.getText().toString().trim().length();
        int size = 0;
        if (size1 > size) {
            size = size1;
        }
        if (size2 > size) {
            size = size2;
        }
        if (size3 > size) {
            size = size3;
        }
        return size;
    }

    /**
     * Applies one maximum width in ems to all three titles and ends any longer title with an
     * ellipsis.
     */
    @Override
    public void setTitleSize(int size) {
        mTvStartTimeTitle.setMaxEms(size);
        mTvStartTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvEndTimeTitle.setMaxEms(size);
        mTvEndTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvIntervalTimeTitle.setMaxEms(size);
        mTvIntervalTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Turns the two time rows and the duration field on or off for input. Passing false also
     * strips the compound drawables and their padding from both time texts; passing true does not
     * put them back.
     */
    public void setEditable(boolean editable) {
        mLlStartTime.setClickable(editable);
        mLlEndTime.setClickable(editable);
        mEtIntervalDayContent.setFocusable(editable);
        mEtIntervalDayContent.setFocusableInTouchMode(editable);
        if (!editable) {
            final Drawable drawable1 = null;
            mTvStartTimeContent.setCompoundDrawables(drawable1, drawable1, drawable1, drawable1);
            mTvStartTimeContent.setCompoundDrawablePadding(0);
            mTvEndTimeContent.setCompoundDrawables(drawable1, drawable1, drawable1, drawable1);
            mTvEndTimeContent.setCompoundDrawablePadding(0);
        }
    }

}
