/*
 * Form component that edits a business trip as a start time, an end time and a duration in days,
 * stored as JSON in the form field's value. createView must run first: it inflates the layout,
 * wires the listeners, attaches a date-time picker to the activity's content view and loads the
 * saved value, swallowing any failure so the view is still returned. Picking a time updates both
 * the text and a millisecond timestamp, keeping start no later than end. Each text change clears
 * that field's error and posts a form update event. getInput writes the current texts back into
 * the JSON value, and checkInput validates them in order before deferring to the base class.
 */
package com.taltevo.android.modual.form.component.editor.custom.oa;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.oa.base.picker.DateTimePickerView;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentBusinessTripValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 出差时间
 */
public class BusinessTripInputView extends BaseComponent {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public View mRootView;

    public TextView mTvStartTimeContent;
    public TextView mTvEndTimeContent;
    public TextView mTvIntervalTimeTitle;
    public EditText mEtIntervalDayContent;
    /**
     * Epoch milliseconds of the chosen start and end. 0 means not chosen yet, and the picker
     * callback treats it as unset when keeping the two in order.
     */
    public long start;
    public long end;
    /**
     * Created and added to the activity's content view in createView. It stays null if that fails,
     * and showDateTimePicker then does nothing.
     */
    public DateTimePickerView dateTimePickerView;

    /**
     * Parsed from the field value in createView. It is null until then, or if parsing fails, in
     * which case getInput creates a fresh one.
     */
    public ComponentBusinessTripValue mBusinessTripValue;

    public BusinessTripInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);

    }

    private void parseArgument() {

    }

    private void initView() {
        mTvStartTimeContent = mRootView.findViewById(R.id.tv_start_time_content);
        mTvEndTimeContent = mRootView.findViewById(R.id.tv_end_time_content);
        mTvIntervalTimeTitle = mRootView.findViewById(R.id.tv_interval_time_title);
        mEtIntervalDayContent = mRootView.findViewById(R.id.edit_text_interval_day_content);

    }


    /**
     * Runs after initListener, so setting the texts here already fires the watchers, which post
     * update events and pass the duration through formatDay.
     */
    private void initData() {
        String startTime = mBusinessTripValue.getStartTime(); //yyyy-MM-dd HH:mm
        String endTime = mBusinessTripValue.getEndTime();
        mTvStartTimeContent.setText(mBusinessTripValue.getStartTime());
        mTvEndTimeContent.setText(mBusinessTripValue.getEndTime());
        mEtIntervalDayContent.setText(mBusinessTripValue.getDuration() == null ? "" : String.valueOf(mBusinessTripValue.getDuration()));
        // Timestamps are assigned only after both strings are handled. A thrown parse error leaves
        // start and end at their previous values, 0 initially, so the picker treats them as unset.
        try {
            Date startDate = DateUtils.changeString2DateDetail2(startTime);
            Date endDate = DateUtils.changeString2DateDetail2(endTime);

            start = startDate == null ? 0 : startDate.getTime();
            end = endDate == null ? 0 : endDate.getTime();
        } catch (Exception e) {
            // ignore error
        }

    }

    @Override
    public int getTitleViewWidth() {
        if (mTvIntervalTimeTitle != null) {
            // Measuring with 0 specs means unspecified, so the result is the title's natural
            // width, independent of its parent.
            mTvIntervalTimeTitle.measure(0, 0);
            return mTvIntervalTimeTitle.getMeasuredWidth();
        }
        return super.getTitleViewWidth();
    }

    private void initListener() {
        mTvStartTimeContent.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // If the tap takes focus from the duration box, that box's focus listener
                // reformats it to three decimals before the picker shows.
                mTvStartTimeContent.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(v);
                showDateTimePicker(true);
            }
        });
        mTvEndTimeContent.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mTvEndTimeContent.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(v);
                showDateTimePicker(false);
            }
        });

        mTvStartTimeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the error on any change removes a validation message shown earlier. The
                // event tells listeners the form content changed.
                mTvStartTimeContent.setError(null);
                EventBus.getDefault().post(new FormInputUpdateEvent());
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
                mTvEndTimeContent.setError(null);
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });

        mEtIntervalDayContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit is normalized by formatDay. setText re-enters this method, but the
                // second pass sees an already formatted string and stops. The cursor is moved to
                // the end because setText would otherwise leave it at the start.
                String formatString = formatDay(s.toString());
                if (!s.toString().equals(formatString)) {
                    mEtIntervalDayContent.setText(formatString);
                    mEtIntervalDayContent.setSelection(formatString.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEtIntervalDayContent.setError(null);
                EventBus.getDefault().post(new FormInputUpdateEvent());

            }
        });

        mEtIntervalDayContent.setOnFocusChangeListener((v, hasFocus) -> {
            // On leaving the box, the duration is padded to exactly three decimals, e.g. 2 becomes
            // 2.000 and 0.5 becomes 0.500. Locale.US keeps the separator a dot so Double.valueOf
            // can read it back later.
            if (!hasFocus) {
                String end = mEtIntervalDayContent.getText().toString();
                if (!Utils.isNullString(end)) {
                    double aDouble = Double.parseDouble(end);
                    DecimalFormat f = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
                    end = f.format(aDouble);
                }

                // Only a real change is written, avoiding a redundant watcher pass and update
                // event. 2.000 then passes formatDay unchanged, since it has just three decimals.
                if (!mEtIntervalDayContent.getText().toString().equals(end)) {
                    mEtIntervalDayContent.setText(end);
                }
            }
        });


    }

    @Override
    public View createView() {
        // Inflated without a parent; the caller attaches the returned view.
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_business_trip, null, false);
        parseArgument();
        initView();
        initListener();
        try {
            // The cast assumes the context is an Activity. If it is not, the exception skips both
            // the picker and the saved value, leaving them null.
            ViewGroup viewGroup = ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            dateTimePickerView = new DateTimePickerView(mContext);
            viewGroup.addView(dateTimePickerView.getView());

            mFormFieldDTO.getFieldCustomType();
            mBusinessTripValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentBusinessTripValue.class);

            initData();
        } catch (Exception e) {
            //ignore error
        }

        return mRootView;
    }

    @Override
    public boolean isInputEmpty() {
        // Counts as empty only when all three boxes are blank. The duration is not trimmed, unlike
        // the two times.
        String startDay = mTvStartTimeContent.getText().toString().trim();
        String endDay = mTvEndTimeContent.getText().toString().trim();
        boolean isEmpty1 = TextUtils.isEmpty(startDay);
        boolean isEmpty2 = TextUtils.isEmpty(endDay);
        boolean isEmpty3 = TextUtils.isEmpty(mEtIntervalDayContent.getText().toString());
        return isEmpty1 && isEmpty2 && isEmpty3;
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        String startDay = mTvStartTimeContent.getText().toString().trim();
        String endDay = mTvEndTimeContent.getText().toString().trim();
        String endString = mEtIntervalDayContent.getText().toString();
        // A blank duration is stored as null in the JSON rather than 0.
        Double day = Utils.isNullString(endString) ? null : Double.valueOf(endString);

        // Covers createView having failed to parse a saved value.
        if (mBusinessTripValue == null) {
            mBusinessTripValue = new ComponentBusinessTripValue();
        }
        mBusinessTripValue.setStartTime(startDay);
        mBusinessTripValue.setEndTime(endDay);
        mBusinessTripValue.setDuration(day);
        mFormFieldDTO.setFieldValue(GsonHelper.toJson(mBusinessTripValue));

        return mFormFieldDTO;
    }

    @Override
    public CheckResult checkInput(boolean showError) {
        String startDay = mTvStartTimeContent.getText().toString().trim();
        String endDay = mTvEndTimeContent.getText().toString().trim();
        // Checks stop at the first problem: start, end, duration present, then duration positive.
        // Only when all of them pass does the base class check run.
        if (TextUtils.isEmpty(startDay)) {
            return new CheckResult(true, true, "开始时间必填");
        }
        if (TextUtils.isEmpty(endDay)) {
            return new CheckResult(true, true, "结束时间必填");
        }
        if (TextUtils.isEmpty(mEtIntervalDayContent.getText().toString().trim())) {
            // The message uses the on-screen duration title, so it follows whatever label the
            // layout shows.
            return new CheckResult(true, true, mTvIntervalTimeTitle.getText() + "必填");
        }
        double day = Double.valueOf(mEtIntervalDayContent.getText().toString().trim());
        if (day <= 0) {
            return new CheckResult(true, false, mTvIntervalTimeTitle.getText() + "不能为0");
        }

        return super.checkInput(showError);
    }


    private void showDateTimePicker(boolean isStart) {
        if (dateTimePickerView == null) {
            return;
        }
        String title = isStart ? "开始时间" : "结束时间";
        dateTimePickerView.setTitle(title);

        // The listener is replaced on every show so the callback knows which field was tapped.
        dateTimePickerView.setOnPositiveClickListener((time, hourOfDay, minute) -> {
            String formatTime = DateUtils.getYearMonthDay(time) + " " + FormatUtils.getFormatNum2(hourOfDay) + ":" + FormatUtils.getFormatNum2(minute);
            // The timestamp is the value DateUtils.getDayMinTimes returns for the picked date plus
            // the chosen hours and minutes in milliseconds. For example, 14:30 adds 14*3,600,000 +
            // 30*60,000 = 52,200,000.
            long startDayTimestamp = DateUtils.getDayMinTimes(time) + (hourOfDay * 60 * 60 * 1000L + minute * 60 * 1000L);

            if (isStart) {
                mTvStartTimeContent.setText(formatTime);
                start = startDayTimestamp;
                // A new start later than an existing end moves the end to the same time. With no
                // end yet, the end stays empty.
                if (end > 0L && end < start) {
                    mTvEndTimeContent.setText(formatTime);
                    end = start;
                }
            } else {
                mTvEndTimeContent.setText(formatTime);
                end = startDayTimestamp;
                // A new end with no start, or earlier than the start, sets the start to the same
                // time, so start never exceeds end.
                if (start == 0L || start > end) {
                    mTvStartTimeContent.setText(formatTime);
                    start = end;
                }

            }
        });

        dateTimePickerView.show();
    }


    /**
     * Pads single-digit values with a leading zero, e.g. 7 gives 07 and 12 stays 12.
     */
    public static String formatTime(int time) {
        return (time > 9 ? "" : "0") + time;
    }

    /**
     * Keeps the typed duration to at most three integer digits and three decimals, cutting extra
     * characters rather than rejecting them.
     */
    private String formatDay(String dayString) {
        // A leading dot gets a 0 in front and is cut to five characters, e.g. .1234 becomes
        // 0.1234, then 0.123.
        if (dayString.startsWith(".")) {
            dayString = "0" + dayString;
            if (dayString.length() > 5) {//小数最多三位
                dayString = dayString.substring(0, 5);
            }

        } else {
            int pointIndex = dayString.indexOf(".");
            //无小数点
            if (pointIndex < 0) {
                // Without a dot, only the first three digits are kept and reformatting drops
                // leading zeros, e.g. 0012 becomes 001, then 1.
                if (dayString.length() > 3) {//整数最多三位
                    dayString = dayString.substring(0, 3);
                }
                if (!Utils.isNullString(dayString)) {
                    double aDouble = Double.parseDouble(dayString);
                    DecimalFormat f = new DecimalFormat("#0");
                    dayString = f.format(aDouble);
                }


            } else {

                //小数位数超过保留三位小数
                if (dayString.length() - pointIndex > 4) {
                    // With more than three digits after the dot, the number is reformatted with up
                    // to four decimals and cut three places past the dot, e.g. 1.2345 becomes
                    // 1.234.
                    double aDouble = Double.parseDouble(dayString);
                    DecimalFormat f = new DecimalFormat("#0.000#", new DecimalFormatSymbols(Locale.US));
                    dayString = f.format(aDouble);
                    int length = pointIndex + 4;
                    dayString = dayString.substring(0, length > dayString.length() ? dayString.length() : length);
                }

                // More than three digits before the dot keeps only the last three, e.g. 1234.5
                // becomes 234.5.
                if (pointIndex > 3) {
                    dayString = dayString.substring(pointIndex - 3, dayString.length());
                }

            }
        }
        return dayString;
    }
}
