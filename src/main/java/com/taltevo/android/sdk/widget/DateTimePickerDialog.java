/*
 * Shows a dialog with a date picker above a 24-hour time picker, seeded from a calendar the caller
 * hands in, or the current time if none. The dialog is built on the first show() and reused
 * afterwards. Each show() copies the calendar's current value into the pickers. OK writes the
 * pickers back into that same calendar object, then calls onConfirmClicked, so the caller reads
 * the pick through getCalendar() or its own reference. Cancel leaves the calendar untouched.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date and a time of day into the calendar that it was given; confirm writes the pick
 * into that calendar (getCalendar()) before telling the listener.
 */
public class DateTimePickerDialog {
    private final Context mContext;
    private final OnConfirmClickedListener mListener;
    private final String mTitle;
    private final Calendar mCalendar;
    private AlertDialog mDialog;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public interface OnConfirmClickedListener {
        void onConfirmClicked();

        void onCancelClicked();
    }

    public DateTimePickerDialog(Context context, OnConfirmClickedListener listener, String title, Calendar calendar) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        // The caller's calendar is kept by reference, not copied, so confirming changes the
        // caller's object as well.
        mCalendar = calendar == null ? Calendar.getInstance() : calendar;
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public static String getDateAndTimeString(Context context, Calendar calendar) {
        // Formats in 24-hour time with a fixed pattern, e.g. half past two in the afternoon prints
        // its hour as 14 and its minute as 30.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    public void show() {
        // The views and dialog are created once; the button lambdas read mDatePicker and
        // mTimePicker, so both must exist before the dialog can be confirmed.
        if (mDialog == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            mDatePicker = new DatePicker(mContext);
            mDatePicker.setCalendarViewShown(false);
            mTimePicker = new TimePicker(mContext);
            mTimePicker.setIs24HourView(true);
            layout.addView(mDatePicker);
            layout.addView(mTimePicker);
            mDialog = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setView(layout)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        // The date picker's month is zero-based like Calendar's, so it goes in as
                        // is. Seconds are set to 0.
                        mCalendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                                mTimePicker.getHour(), mTimePicker.getMinute(), 0);
                        if (mListener != null) {
                            mListener.onConfirmClicked();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, (d, which) -> {
                        if (mListener != null) {
                            mListener.onCancelClicked();
                        }
                    })
                    .create();
        }
        // This runs on every show, not only the first, so a reopened dialog starts from the
        // calendar's value and not from the pickers' last state.
        mDatePicker.updateDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        mTimePicker.setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(mCalendar.get(Calendar.MINUTE));
        mDialog.show();
    }
}
