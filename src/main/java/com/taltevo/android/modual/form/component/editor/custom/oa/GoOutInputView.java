/*
 * Renders a form field for an outing with start and end date-time text views and an editable day
 * count, and moves that state to and from the field's JSON value. createView inflates the layout,
 * binds the views and attaches listeners, then adds a date-time picker to the activity content
 * view and loads the saved value. Every edit posts a FormInputUpdateEvent. The picker callback
 * keeps the start and end times in millisecond fields so that the start is not left after the end.
 * getInput writes the current text back into the DTO, and checkInput validates it.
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
import com.taltevo.rest.enterpriseApproval.ComponentGoOutValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GoOutInputView extends BaseComponent {
    public GoOutInputView(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        super(context, controller, formFieldDTO);
    }

    public TextView mTvStartTimeContent;
    public TextView mTvEndTimeContent;
    public TextView mTvIntervalTimeTitle;
    public EditText mEtIntervalDayContent;
    public View mRootView;
    /**
     * Epoch milliseconds of the chosen start and end, where 0 means not set; the picker callback
     * compares these instead of parsing the text views.
     */
    public long start;
    public long end;
    /**
     * Parsed from the field's JSON in createView, and reused by getInput so that any other
     * properties it holds survive the round trip.
     */
    public ComponentGoOutValue mGoOutValue;

    /**
     * Stays null if setup in createView throws, and showDateTimePicker then does nothing.
     */
    public DateTimePickerView dateTimePickerView;

    @Override
    public View createView() {
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_go_out, null, false);
        parseArgument();

        // Views must be bound before listeners are attached, and listeners before initData, so the
        // initial setText calls run through the watchers and the day count gets formatted.
        initView();
        initListener();

        // Any exception here, for example when mContext is not an Activity or the JSON cannot be
        // parsed, is swallowed and leaves the fields empty.
        try {
            ViewGroup viewGroup = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            dateTimePickerView = new DateTimePickerView(mContext);
            viewGroup.addView(dateTimePickerView.getView());

            mGoOutValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentGoOutValue.class);
            initData();
        } catch (Exception e) {

        }

        return mRootView;
    }


    private void initData() {
        String startTime = mGoOutValue.getStartTime();
        String endTime = mGoOutValue.getEndTime();
        mTvStartTimeContent.setText(startTime);
        mTvEndTimeContent.setText(endTime);
        // A null duration shows as an empty box rather than "null".
        mEtIntervalDayContent.setText(mGoOutValue.getDuration() == null ? "" : String.valueOf(mGoOutValue.getDuration()));

        try {
            Date startDate = DateUtils.changeString2DateDetail2(startTime);
            Date endDate = DateUtils.changeString2DateDetail2(endTime);
            // A date that cannot be parsed leaves 0, the not-set value that showDateTimePicker
            // checks.
            start = startDate == null ? 0 :startDate.getTime();
            end = endDate == null ? 0 : endDate.getTime();
        } catch (Exception e) {

        }
    }

    private void initListener() {
        mTvStartTimeContent.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                mTvStartTimeContent.requestFocus();
                // Hides the keyboard that mEtIntervalDayContent may have opened before the picker
                // covers the screen.
                SoftInputUtils.hideSoftInputFromWindow(view);
                showDateTimePicker(true);
            }
        });

        mTvEndTimeContent.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                mTvEndTimeContent.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(view);
                showDateTimePicker(false);
            }
        });


        mTvStartTimeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                mTvStartTimeContent.setError(null);
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });

        mTvEndTimeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                mTvEndTimeContent.setError(null);
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });

        mEtIntervalDayContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText re-enters this watcher, but the second pass finds the text already
                // formatted, so the loop stops after one nested call; setSelection then moves the
                // cursor to the end.
                String value = formatDay(s.toString());
                if (!s.toString().equals(value)) {
                    mEtIntervalDayContent.setText(value);
                    mEtIntervalDayContent.setSelection(value.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEtIntervalDayContent.setError(null);
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });

        // When focus leaves, the day count is padded to three decimals, so "1.5" becomes "1.500";
        // Locale.US keeps the separator a dot, which Double.parseDouble needs later.
        mEtIntervalDayContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String value = mEtIntervalDayContent.getText().toString();
                if (!Utils.isNullString(value)) {
                    double current = Double.parseDouble(value);
                    value = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US)).format(current);
                }

                if (!mEtIntervalDayContent.getText().toString().equals(value)) {
                    mEtIntervalDayContent.setText(value);
                }
            }
        });
    }

    private void initView() {
        mTvStartTimeContent = (TextView) mRootView.findViewById(R.id.tv_start_time_content);
        mTvEndTimeContent = (TextView) mRootView.findViewById(R.id.tv_end_time_content);
        mTvIntervalTimeTitle = (TextView) mRootView.findViewById(R.id.tv_interval_time_title);
        mEtIntervalDayContent = (EditText) mRootView.findViewById(R.id.edit_text_interval_day_content);
    }
    // Keeps the day count to at most three integer and three fractional digits
    private String formatDay(String value) {
        // A leading dot gets a zero; ".12345" becomes "0.12345" and is cut to five characters,
        // "0.123".
        if(value.startsWith(".")){
            value = "0" + value;

            if (value.length() > 5) {
                value = value.substring(0, 5);
            }
        } else {
            int index = value.indexOf(".");

            // An integer-only entry is cut to three digits and parsed, so "12345" becomes "123"
            // and "007" becomes "7".
            if (index < 0) {
                if (value.length() > 3) {
                    value = value.substring(0, 3);
                }

                if (!Utils.isNullString(value)) {
                    double current = Double.parseDouble(value);
                    value = new DecimalFormat("#0").format(current);
                }
            } else {
                int position = index + 4;
                // More than three fractional digits: "1.23456" is formatted to "1.2346" and then
                // cut at index + 4 to "1.234".
                if (value.length() - index > 4) {
                    double current = Double.parseDouble(value);
                    value = new DecimalFormat("#0.000#", new DecimalFormatSymbols(Locale.US)).format(current);

                    value = value.substring(0, position > value.length() ? value.length() : position);
                }

                // An integer part longer than three digits loses its leading digits, so "1234.5"
                // becomes "234.5".
                if (index > 3) {
                    value = value.substring((index -3), value.length());
                }
            }
        }
        return value;
    }
    private void parseArgument() {

    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12".
     */
    public static String formatTime(int num) {
        return (num > 9 ? "" : "0") + num;
    }
    @Override
    public GeneralFormFieldDTO getInput() {
        String day = mEtIntervalDayContent.getText().toString();
        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();
        // The day text is parsed untrimmed, and an empty box is stored as a null duration.
        Double durationInDay = Utils.isNullString(day) ? null : Double.valueOf(day);
        // This is only null if createView failed before parsing.
        if (mGoOutValue == null) mGoOutValue = new ComponentGoOutValue();
        mGoOutValue.setStartTime(startTime);
        mGoOutValue.setEndTime(endTime);
        mGoOutValue.setDuration(durationInDay);

        mFormFieldDTO.setFieldValue(GsonHelper.toJson(mGoOutValue));
        return mFormFieldDTO;
    }

    @Override
    public CheckResult checkInput(boolean isRequired) {
        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();
        String day = mEtIntervalDayContent.getText().toString().trim();
        // Checks run in order and return the first failure: start, end, empty day count, then a
        // value not above zero such as "0.000". Only if all pass does the base check run.
        if (TextUtils.isEmpty(startTime)) {
            return new CheckResult(true, true, "开始时间必填");
        }else if (TextUtils.isEmpty(endTime)) {
            return new CheckResult(true, true, "结束时间必填");
        }else if (TextUtils.isEmpty(day)) {
            return new CheckResult(true, true, mTvIntervalTimeTitle.getText() + "必填");
        }else if (Double.valueOf(day) <= 0) {
            return new CheckResult(true, false, mTvIntervalTimeTitle.getText() + "不能为0");
        }

        return super.checkInput(isRequired);
    }

    @Override
    public boolean isInputEmpty() {
        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();
        boolean startTimeBoolean = TextUtils.isEmpty(startTime);
        boolean endTimeBoolean = TextUtils.isEmpty(endTime);
        boolean durationInDay = TextUtils.isEmpty(mEtIntervalDayContent.getText().toString());

        // The field counts as empty only if all three boxes are empty; one filled box makes it
        // non-empty.
        return startTimeBoolean && endTimeBoolean && durationInDay;
    }

    private void showDateTimePicker(boolean isstart) {
        if (dateTimePickerView == null) {
            return;
        }
        final String title = isstart ? "开始时间" : "结束时间";
        dateTimePickerView.setTitle(title);
        // time1 is taken as hours and mSelectedTime as minutes, given the multipliers below.
        dateTimePickerView.setOnPositiveClickListener((mSelectedDate, time1, mSelectedTime) -> {
            { //step 1 set dateTime text
                // The text shown is the date plus zero-padded "HH:mm".
                String dayTime = DateUtils.getYearMonthDay(mSelectedDate);
                StringBuilder builder = new StringBuilder();
                builder.append(dayTime).append(" ").append(FormatUtils.getFormatNum2(time1))
                        .append(":").append(FormatUtils.getFormatNum2(mSelectedTime));
                dayTime = builder.toString();

                //step 2 get current times
                long startLong = DateUtils.getDayMinTimes(mSelectedDate) + (time1 * 3600000L) + (mSelectedTime * 60000L);

                //step 3 set start/end time
                if(isstart){
                    mTvStartTimeContent.setText(dayTime);
                    start = startLong;
                    // A new start later than a set end pulls the end forward to the same moment;
                    // with no end set (0), the end is left alone.
                    if(end > 0 && end < start){
                        mTvEndTimeContent.setText(dayTime);
                        end = start;
                    }
                }else {
                    mTvEndTimeContent.setText(dayTime);
                    end = startLong;
                    // A new end with no start set, or earlier than the start, copies the end into
                    // the start as well, so the pair is never reversed.
                    if(start == 0 || start > end){
                        mTvStartTimeContent.setText(dayTime);
                        start = end;
                    }
                }
            }
        });
        dateTimePickerView.show();
    }

    @Override
    public int getTitleViewWidth() {
        if (mTvIntervalTimeTitle != null){
            // measure(0, 0) passes UNSPECIFIED specs, which gives the title's natural single-line
            // width even before layout.
            mTvIntervalTimeTitle.measure(0, 0);
            return mTvIntervalTimeTitle.getMeasuredWidth();
        }
        return super.getTitleViewWidth();
    }
}
