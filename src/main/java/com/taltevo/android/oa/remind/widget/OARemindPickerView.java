/*
 * Shows a 260dp popup with three wheel pickers (date, hour and 5-minute slot) for choosing a
 * reminder time. The constructor fills the date wheel with today plus 50 days back and 30 ahead,
 * preselects the next 5-minute slot after now, and wires the cancel and confirm buttons to the
 * listener. When scrolling comes near either end, the date wheel grows by 20 days. nowPosition
 * tracks where today sits, so the confirm handler can turn the chosen indexes back into
 * milliseconds. Both buttons close the popup, but they only notify when a listener has been set.
 */
package com.taltevo.android.oa.remind.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.Picker;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.tools.StaticUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * OA 日程控件
 */

public class OARemindPickerView {

    private static final String TAG = OARemindPickerView.class.getSimpleName();
    /**
     * Milliseconds in a day: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    private static final long ONE_DAY = 1000 * 60 * 60 * 24;

    private Context mContext;
    private View mView;
    private PopupWindow mPopupWindow;

    private LinearLayout mLlOaScheduleContainer;
    private RelativeLayout mRlOaScheduleTitleContainer;
    private TextView mTvOaScheduleCancel;
    private TextView mTvOaScheduleConfirm;
    private Picker mPickerOaScheduleDate;
    private final Picker mPickerOaScheduleHour;
    private final Picker mPickerOaScheduleMinute;

    /**
     * Kept in step with mDateStringList: each add goes to both lists at the same index, so a wheel
     * position maps to the same day in each.
     */
    private List<Long> mDateList = new ArrayList<>();
    private List<String> mDateStringList = new ArrayList<>();
    private List<String> mHourStringList = new ArrayList<>();
    private List<String> mMinuteStringList = new ArrayList<>();
    private final Calendar mCalendar;
    /**
     * Index of today in mDateList. It starts at 50 and grows by 20 each time days are prepended.
     */
    private int nowPosition;

    public OARemindPickerView(Context context) {
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_remind_date_picker, null);
        // The 260dp height must match the figure used in show to align the popup with the screen
        // bottom.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, StaticUtils.dpToPixel(260));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mLlOaScheduleContainer = (LinearLayout) mView.findViewById(R.id.linear_oa_schedule_container);
        mRlOaScheduleTitleContainer = (RelativeLayout) mView.findViewById(R.id.relative_oa_schedule_title_container);
        mTvOaScheduleCancel = (TextView) mView.findViewById(R.id.tv_oa_schedule_cancel);
        mTvOaScheduleConfirm = (TextView) mView.findViewById(R.id.tv_oa_schedule_confirm);
        mPickerOaScheduleDate = (Picker) mView.findViewById(R.id.picker_oa_schedule_date);
        mPickerOaScheduleHour = (Picker) mView.findViewById(R.id.picker_oa_schedule_hour);
        mPickerOaScheduleMinute = (Picker) mView.findViewById(R.id.picker_oa_schedule_minute);

        mPickerOaScheduleDate.setPickerClickable(true);
        mPickerOaScheduleHour.setPickerClickable(true);
        mPickerOaScheduleMinute.setPickerClickable(true);

        mTvOaScheduleCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Cancel tells the listener to clear the reminder before dismissing.
                if (null != mOARemindSelectedListener) {
                    mOARemindSelectedListener.onOARemindPickerRemoveSelected();
                }
                hide();
            }
        });

        mTvOaScheduleConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                if (null != mOARemindSelectedListener) {
                    int posDate = mPickerOaScheduleDate.getPosition();
                    int posHour = mPickerOaScheduleHour.getPosition();
                    int posMinute = mPickerOaScheduleMinute.getPosition();
                    // Day offset from construction time, e.g. nowPosition 50 and posDate 52 gives
                    // now plus two days. The time of day is then replaced by the hour and minute
                    // pickers.
                    long timeMillis = mCalendar.getTimeInMillis() + ((posDate - nowPosition) * ONE_DAY);

                    Calendar calendarSelected = Calendar.getInstance();
                    calendarSelected.setTimeInMillis(timeMillis);
                    calendarSelected.set(Calendar.HOUR_OF_DAY, posHour);
                    // Each minute slot is 5 minutes, so position 7 becomes minute 35.
                    calendarSelected.set(Calendar.MINUTE, posMinute * 5);
                    calendarSelected.set(Calendar.SECOND, 0);

                    // posDate is an index into the current list, so it shifts by 20 after each
                    // prepend.
                    mOARemindSelectedListener.onOARemindPickerSelected(posDate, calendarSelected.getTimeInMillis());
                }
                hide();
            }
        });

        // Captured once, so "today" stays the construction day no matter when the popup is shown.
        mCalendar = Calendar.getInstance();
        nowPosition = 50;
        int hourPosition = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);

        // Round up to the next 5-minute slot, rolling over to the next hour
        int minutePosition;
        // E.g. 10:37 gives (37+5)/5 = 8, the 10:40 slot. 10:55 and later wraps to slot 0 of the
        // next hour.
        if (minute >= 55) {
            minutePosition = 0;
        } else {
            minutePosition = (minute + 5) / 5;
        }

        if (minute >= 55) {
            hourPosition++;
        }

        // An hour pushed to 24 by the rollover means 23:55 or later, so the next day is
        // preselected.
        int datePosition = nowPosition + (hourPosition < 24 ? 0 : 1);

        if (hourPosition >= 24) {
            hourPosition = 0;
        }

        Calendar calendar = Calendar.getInstance();
        // Builds 81 days, from 50 before to 30 after, which puts today at index 50 to match
        // nowPosition.
        for (int i = -nowPosition; i <= 30; i++) {
            calendar.setTimeInMillis(mCalendar.getTimeInMillis());
            calendar.add(Calendar.DATE, i);
            long timeInMillis = calendar.getTimeInMillis();
            addDateList(timeInMillis);
            addDateStringList(timeInMillis);
        }

        mPickerOaScheduleDate.setPosition(datePosition);
        mPickerOaScheduleDate.setData(mDateStringList);

        // 24 hour labels, where the position equals the hour of day, as the confirm handler
        // assumes.
        for (int i = 0; i < 24; i++) {
            mHourStringList.add(FormatUtils.getFormatNum2(i));
        }

        mPickerOaScheduleHour.setPosition(hourPosition);
        mPickerOaScheduleHour.setData(mHourStringList);

        // Twelve labels for minutes 0, 5, … 55, where the position times 5 gives the minute.
        for (int i = 0; i < 12; i++) {
            mMinuteStringList.add(FormatUtils.getFormatNum2(i * 5));
        }

        mPickerOaScheduleMinute.setPosition(minutePosition);
        mPickerOaScheduleMinute.setData(mMinuteStringList);


        mPickerOaScheduleDate.setOnPositionChangeListener(new Picker.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int oldPos, int nextPos) {

                synchronized (this) {
                    // A falling position means scrolling toward earlier dates.
                    if (oldPos - nextPos > 0) {
                        // Within 20 entries of the oldest day, 20 more days are prepended.
                        if (nextPos <= 20) {
                            Long date = mDateList.get(0);
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(date);
                            for (int i = 1; i <= 20; i++) {
                                instance.add(Calendar.DATE, -1);
                                Long time = instance.getTimeInMillis();
                                // Each earlier day is inserted at index 0, so the list stays in
                                // date order.
                                addDateList(0, time);
                                addDateStringList(0, time);
                            }
                            // Every existing entry moved down by 20, so the wheel position and
                            // nowPosition both shift by 20 to keep the same day under the wheel
                            // and today's index correct.
                            mPickerOaScheduleDate.setPosition(nextPos + 20);
                            mPickerOaScheduleDate.setData(mDateStringList);
                            nowPosition += 20;
                        }
                    } else {
                        // Within 20 entries of the newest day, 20 later days are appended.
                        // Appending leaves indexes unchanged, so no position change is needed.
                        if (nextPos >= (mDateList.size() - 20)) {
                            Long date = mDateList.get(mDateList.size() - 1);
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(date);
                            for (int i = 1; i <= 20; i++) {
                                instance.add(Calendar.DATE, 1);
                                Long time = instance.getTimeInMillis();
                                addDateList(time);
                                addDateStringList(time);
                            }
                            mPickerOaScheduleDate.setData(mDateStringList);
                        }
                    }
                }
            }
        });
    }

    private void addDateStringList(long date) {
        mDateStringList.add(OARemindDateUtil.formatDateString(date));
    }

    private void addDateStringList(int index, long date) {
        mDateStringList.add(index, OARemindDateUtil.formatDateString(date));
    }

    private void addDateList(long date) {
        mDateList.add(date);
    }

    private void addDateList(int index, long date) {
        mDateList.add(index, date);
    }

    /**
     * Drops the popup from parent by an offset that lines its bottom up with the screen bottom.
     * E.g. display 1920, popup 780px, parent 100px tall at y 200: offset 840, top at 1140, bottom
     * at 1920.
     */
    public void show(View parent) {
        if (!isShow()) {
            int displayHeight = StaticUtils.getDisplayHeight();
            int parentHeight = parent.getHeight();
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int pointX = location[0];
            int pointY = location[1];
            int offset = displayHeight - StaticUtils.dpToPixel(260) - parentHeight - pointY;
            mPopupWindow.showAsDropDown(parent, 0, offset);
        }
    }

    /**
     * Only the two buttons call this. The popup is set not to close on outside touches.
     */
    private void hide() {
        if (isShow()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShow() {
        return mPopupWindow.isShowing();
    }

    private OnOARemindPickerListener mOARemindSelectedListener;

    public void setOnOARemindPickerSelectedListener(OnOARemindPickerListener listener) {
        mOARemindSelectedListener = listener;
    }

    /**
     * Callbacks for the confirm button (the date index and the chosen time in milliseconds) and
     * for the cancel button.
     */
    public interface OnOARemindPickerListener {
        void onOARemindPickerSelected(int positionDate, long min);
        void onOARemindPickerRemoveSelected();
    }
}
