/*
 * Shows three wheels for date, hour and minute, limits the choices to a range between start and
 * end limits, and reports the chosen moment. initWheelLayout binds the wheels, then initWheelData
 * builds the lists in a background task through initListData; when that finishes it fills the
 * adapters and selects the initial indices. Date items are days counted from the start limit. The
 * hour and minute lists shrink on the first and last day and hour of the range, so choosing a date
 * rebuilds the hours and then the minutes, and choosing an hour rebuilds the minutes. The chosen
 * moment lives in pickerCalendar, which updateCurrentPicker recomputes from initWheelViewTime plus
 * the date offset and the selected hour and minute strings.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PanelDatePickerFragment0 extends BasePanelDatePickerFragment {

    /**
     * Number of days (730) used for the default range on each side that has no limit.
     */
    public static final int DEFAULT_BETWEEN_DAY = 2 * 365;

    public WheelView   dateWheelView;
    public WheelView   hourWheelView;
    public WheelView   minuteWheelView;
    public View        layoutWheel;

    public WheelAdapter dateAdapter;
    public WheelAdapter hourAdapter;
    public WheelAdapter minuteAdapter;

    public int pickerDateIndex;
    public int pickerHourIndex;
    public int pickerMinuteIndex;
    /**
     * Index of the day holding initWheelViewTime; updateCurrentPicker measures date offsets from
     * it.
     */
    public int initDateIndex;

    public Calendar nowCalendar;
    public Calendar startLimitCalendar;
    public Calendar endLimitCalendar;
    public Calendar pickerCalendar = Calendar.getInstance(Locale.CHINA);
    public Calendar initWheelViewTime;

    public List<String> dateList = new ArrayList<String>();
    public List<String> hourList = new ArrayList<String>();
    public List<String> minuteList = new ArrayList<String>();

    /**
     * Used for the date items and for getPickerTimeString, so those strings carry month, day and
     * weekday but no year or time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK);

    /**
     * Runs in the background task. It fixes the range, clamps the initial time into it and builds
     * all three lists. The order matters: updateDateList sets pickerCalendar, which the hour and
     * minute lists read when they are empty.
     */
    private synchronized void initListData() {
        nowCalendar = Calendar.getInstance(Locale.CHINA);
        initWheelViewTime = Calendar.getInstance(Locale.CHINA);
        if (null != initialPickerTime && initialPickerTime > 0) {
            initWheelViewTime.setTimeInMillis(initialPickerTime);
        }

        startLimitCalendar = Calendar.getInstance(Locale.CHINA);
        endLimitCalendar = Calendar.getInstance(Locale.CHINA);


        // Both limits given: a start later than the end is pulled back to the end, so the range
        // collapses to a single instant.
        if (startLimitTime != 0 && endLimitTime != 0) {
            if (startLimitTime > endLimitTime) {
                startLimitTime = endLimitTime;
            }

            Date startDate = new Date(startLimitTime);
            Date endDate = new Date(endLimitTime);
            startLimitCalendar.setTime(startDate);
            endLimitCalendar.setTime(endDate);
        } else if (startLimitTime != 0) {
            Date startDate = new Date(startLimitTime);
            startLimitCalendar.setTime(startDate);

            // Start only: the end is 730 days after whichever is later, the start or now, at
            // 23:59. For example, a start 10 days ahead gives an end 740 days ahead.
            if (startLimitCalendar.after(nowCalendar)) {
                endLimitCalendar.setTime(startDate);
                endLimitCalendar.add(Calendar.DAY_OF_YEAR, DEFAULT_BETWEEN_DAY);
            } else {
                endLimitCalendar.setTime(nowCalendar.getTime());
                endLimitCalendar.add(Calendar.DAY_OF_YEAR, DEFAULT_BETWEEN_DAY);
            }

            endLimitCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endLimitCalendar.set(Calendar.MINUTE, 59);
        } else if (endLimitTime != 0) {
            Date endDate = new Date(endLimitTime);
            endLimitCalendar.setTime(endDate);

            // End only: the mirror case. The start is 730 days before whichever is earlier, the
            // end or now, at 00:00.
            if (endLimitCalendar.before(nowCalendar)) {
                startLimitCalendar.setTime(endDate);
                startLimitCalendar.add(Calendar.DAY_OF_YEAR, -DEFAULT_BETWEEN_DAY);
            } else {
                startLimitCalendar.setTime(nowCalendar.getTime());
                startLimitCalendar.add(Calendar.DAY_OF_YEAR, -DEFAULT_BETWEEN_DAY);
            }

            startLimitCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startLimitCalendar.set(Calendar.MINUTE, 0);
        } else {
            // Neither limit: the range runs from now minus 730 days at 00:00 to now plus 730 days
            // at 23:59.
            startLimitCalendar.setTime(nowCalendar.getTime());
            startLimitCalendar.add(Calendar.DAY_OF_YEAR, -DEFAULT_BETWEEN_DAY);
            endLimitCalendar.setTime(nowCalendar.getTime());
            endLimitCalendar.add(Calendar.DAY_OF_YEAR, DEFAULT_BETWEEN_DAY);

            startLimitCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startLimitCalendar.set(Calendar.MINUTE, 0);
            endLimitCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endLimitCalendar.set(Calendar.MINUTE, 59);
        }

        // Zeroing seconds and milliseconds makes the before/after checks and the picked time
        // minute-precise, since pickerCalendar copies initWheelViewTime.
        nowCalendar.set(Calendar.SECOND, 0);
        nowCalendar.set(Calendar.MILLISECOND, 0);
        startLimitCalendar.set(Calendar.SECOND, 0);
        startLimitCalendar.set(Calendar.MILLISECOND, 0);
        endLimitCalendar.set(Calendar.SECOND, 0);
        endLimitCalendar.set(Calendar.MILLISECOND, 0);
        initWheelViewTime.set(Calendar.SECOND, 0);
        initWheelViewTime.set(Calendar.MILLISECOND, 0);

        updateDateList();
        updateHourList();
        updateMinuteList();
    }

    @SuppressLint("StaticFieldLeak")
    private void initWheelData() {
        // Hidden while the lists are built, so empty wheels are not shown; it fades in once they
        // are filled.
        layoutWheel.setVisibility(View.INVISIBLE);
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Void, Context>(getContext()) {
            @Override
            public Void doInBackground(Context context, Object... params) {
                initListData();

                return null;
            }

            @Override
            public void onPostExecute(Context context, Void result) {
                super.onPostExecute(context, result);
                layoutWheel.setVisibility(View.VISIBLE);
                layoutWheel.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
                // The adapters are filled only here, after initListData has finished.
                dateAdapter.setTitleList(dateList);
                dateWheelView.setCurrentItem(pickerDateIndex);
                hourAdapter.setTitleList(hourList);
                hourWheelView.setCurrentItem(pickerHourIndex);
                minuteAdapter.setTitleList(minuteList);
                minuteWheelView.setCurrentItem(pickerMinuteIndex);

            }
        });
    }

    public WheelView.OnItemSelectedListener dateListener = new WheelView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(int index) {
            // The date moves pickerCalendar to the new day before the hours are rebuilt.
            // pickerCalendar is refreshed again before the minute list is built, so the minutes
            // see the new hour. Each rebuild keeps the previous value when it is still allowed.
            pickerDateIndex = index;
            updateCurrentPicker();

            //更新小时，则更新分钟
            updateHourList();
            hourAdapter.setTitleList(hourList);
            hourWheelView.setCurrentItem(pickerHourIndex);
            updateCurrentPicker();
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);
            updateCurrentPicker();
        }
    };

    public WheelView.OnItemSelectedListener hourListener = new WheelView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(int index) {
            // pickerCalendar is refreshed first so that updateMinuteList sees the new hour.
            pickerHourIndex = index;
            updateCurrentPicker();
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);
            updateCurrentPicker();
        }

    };

    public WheelView.OnItemSelectedListener minuteListener = new WheelView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(int index) {
            pickerMinuteIndex = index;
            updateCurrentPicker();
        }

    };

    /**
     * For example, if the initial time sits at index 3 and the date index is 5, the result is the
     * initial day plus 2 days, with hour and minute parsed from the selected strings. Both indices
     * must be valid in hourList and minuteList.
     */
    private void updateCurrentPicker() {
        pickerCalendar.setTime(initWheelViewTime.getTime());
        pickerCalendar.add(Calendar.DAY_OF_YEAR, (pickerDateIndex - initDateIndex));
        pickerCalendar.set(Calendar.HOUR_OF_DAY, getIntegerFromString(hourList.get(pickerHourIndex)));
        pickerCalendar.set(Calendar.MINUTE, getIntegerFromString(minuteList.get(pickerMinuteIndex)));
    }

    private void updateDateList() {
        Date startDate = startLimitCalendar.getTime();
        // The day count is inclusive in the loop below, which gives days + 1 items covering both
        // ends.
        int days = daysBetween(startLimitCalendar, endLimitCalendar);

        // An initial time outside the range moves to now if now is inside the range, otherwise to
        // the limit it crossed.
        if (initWheelViewTime.before(startLimitCalendar)) {
            if (isBetweenDate(nowCalendar, startLimitCalendar, endLimitCalendar)) {
                initWheelViewTime.setTime(nowCalendar.getTime());
            } else {
                initWheelViewTime.setTime(startLimitCalendar.getTime());
            }
        } else if (initWheelViewTime.after(endLimitCalendar)) {
            if (isBetweenDate(nowCalendar, startLimitCalendar, endLimitCalendar)) {
                initWheelViewTime.setTime(nowCalendar.getTime());
            } else {
                initWheelViewTime.setTime(endLimitCalendar.getTime());
            }
        }

        dateList.clear();
        String item;
        Calendar itemCalendar = Calendar.getInstance(Locale.CHINA);
        itemCalendar.setTime(startDate);
        // itemCalendar is reset to the start after each pass, so item i is the start plus i days.
        // The day that matches now gets a fixed label instead of the formatted date.
        for (int i = 0; i <= days; i++) {
            itemCalendar.add(Calendar.DAY_OF_YEAR, i);
            if (isSameDay(itemCalendar, nowCalendar)) {
                item = "今天";
            } else {
                item = dateFormat.format(itemCalendar.getTimeInMillis());
            }
            dateList.add(item);

            // If no day matches, initDateIndex keeps its previous value, which is 0 on the first
            // build.
            if (isSameDay(itemCalendar, initWheelViewTime)) {
                initDateIndex = i;
            }

            itemCalendar.setTime(startDate);
        }

        pickerCalendar.setTime(initWheelViewTime.getTime());
        pickerDateIndex = initDateIndex;
    }

    private void updateHourList() {
        String selectedTime;
        // Remembers the hour string shown before the rebuild so it can be kept. On the first build
        // it comes from pickerCalendar.
        if (hourList.size() > 0 &&
                pickerHourIndex < hourList.size()) {
            selectedTime = hourList.get(pickerHourIndex);
        } else {
            selectedTime = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.HOUR_OF_DAY));
        }

        hourList.clear();
        int start;
        int end;
        // On the start day the hours begin at the start hour and end at the end hour when the
        // range is a single day. An hour that is no longer listed falls to the first entry: a
        // start of 14:30 with "09" selected gives 14–23 and selects 14.
        if (isSameDay(pickerCalendar, startLimitCalendar)) {
            start = startLimitCalendar.get(Calendar.HOUR_OF_DAY);
            if (isSameDay(startLimitCalendar, endLimitCalendar)) {
                end = endLimitCalendar.get(Calendar.HOUR_OF_DAY);
            } else {
                end = 23;
            }

            for (int i = start; i <= end; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            int index = hourList.indexOf(selectedTime);
            pickerHourIndex = index < 0 ? 0 : index;
        } else if (isSameDay(pickerCalendar, endLimitCalendar)) {
            start = 0;
            end = endLimitCalendar.get(Calendar.HOUR_OF_DAY);

            for (int i = start; i <= end; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            int index = hourList.indexOf(selectedTime);
            pickerHourIndex = index < 0 ? hourList.size() - 1 : index;
        } else {
            start = 0;
            end = 23;

            for (int i = start; i <= end; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            int index = hourList.indexOf(selectedTime);
            pickerHourIndex = index < 0 ? 0 : index;
        }
    }

    private void updateMinuteList() {
        String selectedTime;
        if (minuteList.size() > 0 &&
                pickerMinuteIndex < minuteList.size()) {
            selectedTime = minuteList.get(pickerMinuteIndex);
        } else {
            selectedTime = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.MINUTE));
        }

        minuteList.clear();
        int start;
        int end;
        int hour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
        // Minutes are cut only when both the day and the hour match a limit. Missing values fall
        // back as for hours: to the first entry at the start limit and the last entry at the end
        // limit.
        if (isSameDay(pickerCalendar, startLimitCalendar) &&
                hour == startLimitCalendar.get(Calendar.HOUR_OF_DAY)) {
            start = startLimitCalendar.get(Calendar.MINUTE);
            if (isSameDay(startLimitCalendar, endLimitCalendar) &&
                    startLimitCalendar.get(Calendar.HOUR_OF_DAY) == endLimitCalendar.get(Calendar.HOUR_OF_DAY)) {
                end = endLimitCalendar.get(Calendar.MINUTE);
            } else {
                end = 59;
            }

            for (int i = start; i <= end; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }

            int index = minuteList.indexOf(selectedTime);
            pickerMinuteIndex = index < 0 ? 0 : index;
        } else if (isSameDay(pickerCalendar, endLimitCalendar) &&
                hour == endLimitCalendar.get(Calendar.HOUR_OF_DAY)) {
            start = 0;
            end = endLimitCalendar.get(Calendar.MINUTE);

            for (int i = start; i <= end; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }
            int index = minuteList.indexOf(selectedTime);
            pickerMinuteIndex = index < 0 ? minuteList.size() - 1 : index;
        } else {
            start = 0;
            end = 59;

            for (int i = start; i <= end; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }

            int index = minuteList.indexOf(selectedTime);
            pickerMinuteIndex = index < 0 ? 0 : index;
        }
    }

    /**
     * Returns a builder that carries this class's name as the panel class.
     */
    public static BasePanelHalfFragment.Builder newBuilder() {
        return new BasePanelHalfFragment.Builder()
                .setPanelClassName(PanelDatePickerFragment0.class.getName());
    }

    @Override
    public long getPickerTime() {
        // Recomputes from the current indices so the result matches the wheels even when no
        // selection event set pickerCalendar.
        updateCurrentPicker();
        return pickerCalendar.getTimeInMillis();
    }

    @Override
    public String getPickerTimeString() {
        updateCurrentPicker();
        return dateFormat.format(pickerCalendar.getTimeInMillis());
    }

    @Override
    public int getWheelLayoutId() {
        return R.layout.fragment_layout_panel_picker_0;
    }

    @Override
    public void initWheelLayout() {
        dateWheelView = (WheelView) findViewById(R.id.picker_date);
        dateAdapter = new WheelAdapter();
        dateWheelView.setOnItemSelectedListener(dateListener);
        dateWheelView.setAdapter(dateAdapter);

        hourWheelView = (WheelView) findViewById(R.id.picker_hour);
        hourAdapter = new WheelAdapter();
        hourWheelView.setOnItemSelectedListener(hourListener);
        hourWheelView.setAdapter(hourAdapter);

        minuteWheelView = (WheelView) findViewById(R.id.picker_minute);
        minuteAdapter = new WheelAdapter();
        minuteWheelView.setOnItemSelectedListener(minuteListener);
        minuteWheelView.setAdapter(minuteAdapter);

        layoutWheel = findViewById(R.id.layout_wheel);

        // The lists are built only after all listeners and adapters are attached, because the
        // background task's completion step uses the adapters and wheels.
        initWheelData();
    }
}
