/*
 * Date field of a general form, built on the moment picker: it reuses the parent's view, text,
 * calendar and read-only flag. It swaps in a date pattern chosen by the format type, where type 2
 * adds hours and minutes. createView fills the text with today when the field defaults to
 * "current" and has no value, and seeds the calendar from the stored value. Unless the field is
 * read-only, a tap opens a date dialog, followed by a time dialog when the time is included.
 */
package com.taltevo.android.modual.form.component.editor;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期字段：与时刻字段相同的展示和取值，选择的是日期；格式类型 2 为"日期 时:分"，先选日期再选时刻
 */
public class DateTimePickerView extends MomentPickerView {

    public DateTimePickerView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO fieldDTO) {
        super(context, formLayoutController, fieldDTO);
    }

    @Override
    public View createView() {
        View root = super.createView();
        // Null-safe check of the boxed format type: null, or any value other than 2, gives a
        // date-only pattern.
        boolean withTime = mGeneralFormTimeDTO.getFormatType() != null && mGeneralFormTimeDTO.getFormatType() == 2;
        // Assigned after super.createView returns, so the "current" default, the parsing below and
        // the dialogs all use this pattern.
        mDateFormat = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
        if ("current".equals(mGeneralFormTimeDTO.getDefaultValue()) && Utils.isNullString(mFormFieldDTO.getFieldValue())) {
            mTvTime.setText(mDateFormat.format(DateUtils.getCurrentDate()));
        }
        try {
            // The stored value is JSON that wraps the text. A parse failure, such as a date-only
            // string under "yyyy-MM-dd HH:mm", is swallowed and leaves the calendar unchanged.
            PostGeneralFormTextValue value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
            if (value != null) {
                mCalendar.setTime(mDateFormat.parse(value.getText()));
            }
        } catch (Exception e) {

        }
        if (!mReadOnly) {
            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    pickDate(withTime);
                }
            });
        }
        return root;
    }

    private void pickDate(final boolean withTime) {
        new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            // set(year, month, day) keeps the calendar's hour and minute, so the time dialog opens
            // at the previously chosen time. The month is 0-based, exactly as the dialog reports
            // it.
            mCalendar.set(year, month, dayOfMonth);
            if (withTime) {
                new TimePickerDialog(mContext, (timeView, hourOfDay, minute) -> {
                    mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    mCalendar.set(Calendar.MINUTE, minute);
                    mTvTime.setText(mDateFormat.format(mCalendar.getTime()));
                }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();
            } else {
                mTvTime.setText(mDateFormat.format(mCalendar.getTime()));
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
