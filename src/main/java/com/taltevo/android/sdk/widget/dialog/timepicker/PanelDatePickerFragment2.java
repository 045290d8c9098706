/*
 * Drives a five-wheel year, month, day, hour and minute picker whose choices are bounded by
 * optional start and end limit times and seeded from an optional initial time. initWheelLayout
 * binds each WheelView to its own adapter and listener, then initWheelData builds every label list
 * on a background task and only afterwards hands the lists and selected indices to the wheels. The
 * selection is held in the five index fields plus pickerCalendar. Each listener stores its index
 * and rebuilds the finer wheels in the order month, day, hour, minute, refreshing pickerCalendar
 * between steps because every list rebuild compares pickerCalendar with the limits. getPickerTime
 * and getPickerTimeString read the final result.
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

/**
 * 日期时间选择器
 */
public class PanelDatePickerFragment2 extends BasePanelDatePickerFragment {

    /**
     * Number of years added to or subtracted from a reference time to make up a missing limit;
     * with no limits at all the year wheel spans this many years on each side of the current year,
     * e.g. 2024 gives 1824 to 2224.
     */
    public static final int DEFAULT_BETWEEN_YEAR = 200;

    public View layoutWheel;
    public WheelView yearWheelView;
    public WheelAdapter yearAdapter;
    public WheelView monthWheelView;
    public WheelAdapter monthAdapter;
    public WheelView dayWheelView;
    public WheelAdapter dayAdapter;
    public WheelView hourWheelView;
    public WheelAdapter hourAdapter;
    public WheelView minuteWheelView;
    public WheelAdapter minuteAdapter;

    /**
     * Positions into the matching label lists below; each list rebuild resets its index to a valid
     * position, preferring the label that was selected before.
     */
    public int pickerYearIndex = 0;
    public int pickerMonthIndex = 0;
    public int pickerDayIndex = 0;
    public int pickerHourIndex = 0;
    public int pickerMinuteIndex = 0;

    /**
     * Current selection as a full date-time; the list builders compare it against the limit
     * calendars, so updateCurrentPicker must refresh it before a finer list is rebuilt.
     */
    public Calendar pickerCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Initial time after it has been forced into the limit range; updateCurrentPicker copies it
     * first, so the zeroed seconds and milliseconds come from here.
     */
    public Calendar initWheelViewTime;
    public Calendar nowCalendar;
    public Calendar startLimitCalendar;
    public Calendar endLimitCalendar;

    /**
     * Wheel labels: years end in 年, months in 月 and days in 日, while hours and minutes are bare
     * numbers. A previous selection is found again by exact label match, so the builders and their
     * fallbacks must format labels the same way.
     */
    public List<String> yearList = new ArrayList<>();
    public List<String> monthList = new ArrayList<>();
    public List<String> dayList = new ArrayList<>();
    public List<String> hourList = new ArrayList<>();
    public List<String> minuteList = new ArrayList<>();

    /**
     * Output format for getPickerTimeString; it stops at minutes, matching the wheels.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    /**
     * 同步加载WheelView数据
     */
    private synchronized void initListData() {
        // Computes the limit range and initial time, then builds every list; it runs on the
        // background task from initWheelData and touches no views.
        nowCalendar = Calendar.getInstance(Locale.CHINA);
        initWheelViewTime = Calendar.getInstance(Locale.CHINA);
        // A null or non-positive initial time leaves the wheels starting at the current moment.
        if (initialPickerTime != null && initialPickerTime > 0) {
            initWheelViewTime.setTimeInMillis(initialPickerTime);
        }
        startLimitCalendar = Calendar.getInstance(Locale.CHINA);
        endLimitCalendar = Calendar.getInstance(Locale.CHINA);
        // A limit of 0 counts as absent; each missing bound is derived from the other bound or
        // from now.
        if (startLimitTime != 0 && endLimitTime != 0) {

            if (startLimitTime > endLimitTime) {
                //开始时间 > 结束时间，开始时间取结束时间
                startLimitTime = endLimitTime;
            }

            Date startDate = new Date(startLimitTime);
            Date endDate = new Date(endLimitTime);
            startLimitCalendar.setTime(startDate);
            endLimitCalendar.setTime(endDate);

        } else if (startLimitTime != 0) {
            Date startDate = new Date(startLimitTime);
            startLimitCalendar.setTime(startDate);

            // The derived end is measured from the later of the start limit and now.
            if (startLimitCalendar.after(nowCalendar)) {
                endLimitCalendar.setTime(startDate);
                endLimitCalendar.add(Calendar.YEAR, DEFAULT_BETWEEN_YEAR);
            } else {
                endLimitCalendar.setTime(nowCalendar.getTime());
                endLimitCalendar.add(Calendar.YEAR, DEFAULT_BETWEEN_YEAR);
            }
            // Moves the derived end to December and to the day getMaxDayByYearMonth gives for that
            // month, keeping its time of day, so the final year offers all twelve months.
            endLimitCalendar.set(Calendar.MONTH, 11);
            endLimitCalendar.set(Calendar.DATE, getMaxDayByYearMonth(endLimitCalendar.get(Calendar.YEAR), (endLimitCalendar.get(Calendar.MONTH) + 1)));
        } else if (endLimitTime != 0) {
            Date endDate = new Date(endLimitTime);
            endLimitCalendar.setTime(endDate);
            // Mirror of the start-only case: the derived start is measured back from the earlier
            // of the end limit and now, then moved to 1 January of that year.
            if (endLimitCalendar.before(nowCalendar)) {
                startLimitCalendar.setTime(endDate);
                startLimitCalendar.add(Calendar.YEAR, -DEFAULT_BETWEEN_YEAR);
            } else {
                startLimitCalendar.setTime(nowCalendar.getTime());
                startLimitCalendar.add(Calendar.YEAR, -DEFAULT_BETWEEN_YEAR);
            }
            startLimitCalendar.set(Calendar.MONTH, 0);
            startLimitCalendar.set(Calendar.DATE, 1);

        } else {
            // With no limits, the range runs from 1 January DEFAULT_BETWEEN_YEAR years before now
            // to the end of December the same span after now, each keeping the current time of
            // day.
            startLimitCalendar.setTime(nowCalendar.getTime());
            startLimitCalendar.add(Calendar.YEAR, -DEFAULT_BETWEEN_YEAR);
            endLimitCalendar.setTime(nowCalendar.getTime());
            endLimitCalendar.add(Calendar.YEAR, DEFAULT_BETWEEN_YEAR);
            startLimitCalendar.set(Calendar.MONTH, 0);
            startLimitCalendar.set(Calendar.DATE, 1);
            endLimitCalendar.set(Calendar.MONTH, 11);
            endLimitCalendar.set(Calendar.DATE, getMaxDayByYearMonth(endLimitCalendar.get(Calendar.YEAR), (endLimitCalendar.get(Calendar.MONTH) + 1)));
        }

        // Seconds and milliseconds are dropped from every calendar because the wheels stop at
        // minutes; otherwise before and after checks could disagree with what the wheels show.
        nowCalendar.set(Calendar.SECOND, 0);
        nowCalendar.set(Calendar.MILLISECOND, 0);

        startLimitCalendar.set(Calendar.SECOND, 0);
        startLimitCalendar.set(Calendar.MILLISECOND, 0);

        endLimitCalendar.set(Calendar.SECOND, 0);
        endLimitCalendar.set(Calendar.MILLISECOND, 0);

        initWheelViewTime.set(Calendar.SECOND, 0);
        initWheelViewTime.set(Calendar.MILLISECOND, 0);

        // Order matters: updateYearList clamps the initial time and seeds pickerCalendar, and each
        // following builder reads pickerCalendar for its first label and its limit checks.
        updateYearList();
        updateMothList();
        updateDayList();
        updateHourList();
        updateMinuteList();
    }

    @SuppressLint("StaticFieldLeak")
    private void initWheelData() {
        // Hidden while the lists are built so the wheels never show empty or partial data;
        // INVISIBLE keeps the layout's space reserved.
        layoutWheel.setVisibility(View.INVISIBLE);
        // The lists are built off the main thread; only onPostExecute touches the wheels and
        // adapters.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Void, Context>(getContext()) {
            @Override
            public Void doInBackground(Context context, Object... params) {
                initListData();
                return null;
            }

            @Override
            public void onPostExecute(Context context, Void result) {
                super.onPostExecute(context, result);
                // Each adapter gets its list before its wheel is moved, so setCurrentItem selects
                // among the new items.
                layoutWheel.setVisibility(View.VISIBLE);
                layoutWheel.startAnimation(AnimationUtils.loadAnimation(layoutWheel.getContext(), R.anim.fade_in));
                yearAdapter.setTitleList(yearList);
                yearWheelView.setCurrentItem(pickerYearIndex);
                monthAdapter.setTitleList(monthList);
                monthWheelView.setCurrentItem(pickerMonthIndex);
                dayAdapter.setTitleList(dayList);
                dayWheelView.setCurrentItem(pickerDayIndex);
                hourAdapter.setTitleList(hourList);
                hourWheelView.setCurrentItem(pickerHourIndex);
                minuteAdapter.setTitleList(minuteList);
                minuteWheelView.setCurrentItem(pickerMinuteIndex);
            }
        });
    }

    public static BasePanelHalfFragment.Builder newBuilder() {
        // Returns a panel builder preset with this class's name as the panel class.
        return new BasePanelHalfFragment.Builder().setPanelClassName(PanelDatePickerFragment2.class.getName());
    }


    @Override
    public int getWheelLayoutId() {
        return R.layout.fragment_layout_panel_picker_2;
    }

    @Override
    public void initWheelLayout() {
        // Listeners and adapters are attached before any data exists; the lists arrive later
        // through initWheelData.
        yearWheelView = (WheelView) findViewById(R.id.picker_year);
        yearAdapter = new WheelAdapter();
        yearWheelView.setOnItemSelectedListener(yearListener);
        yearWheelView.setAdapter(yearAdapter);
        monthWheelView = (WheelView) findViewById(R.id.picker_month);
        monthAdapter = new WheelAdapter();
        monthWheelView.setOnItemSelectedListener(monthListener);
        monthWheelView.setAdapter(monthAdapter);
        dayWheelView = (WheelView) findViewById(R.id.picker_day);
        dayAdapter = new WheelAdapter();
        dayWheelView.setOnItemSelectedListener(dayListener);
        dayWheelView.setAdapter(dayAdapter);
        hourWheelView = (WheelView) findViewById(R.id.picker_hour);
        hourAdapter = new WheelAdapter();
        hourWheelView.setOnItemSelectedListener(hourListener);
        hourWheelView.setAdapter(hourAdapter);
        minuteWheelView = (WheelView) findViewById(R.id.picker_minute);
        minuteAdapter = new WheelAdapter();
        minuteWheelView.setOnItemSelectedListener(minuteListener);
        minuteWheelView.setAdapter(minuteAdapter);
        // layoutWheel must be found before initWheelData, which hides it straight away.
        layoutWheel = findViewById(R.id.layout_wheel);
        initWheelData();
    }

    public WheelView.OnItemSelectedListener yearListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // A year change can move the date onto or off a limit year, so every finer wheel is
            // rebuilt in turn.
            pickerYearIndex = index;
            updateCurrentPicker();

            //处理月列表，立即回滚月，重置日和时列表
            updateMothList();
            monthAdapter.setTitleList(monthList);
            monthWheelView.setCurrentItem(pickerMonthIndex);
            // Refreshing pickerCalendar after each step matters: updateDayList picks its bounds
            // from the month just chosen and would use the old month without this.
            updateCurrentPicker();

            //处理日列表,立即回滚日,重置时列表
            updateDayList();
            dayAdapter.setTitleList(dayList);
            dayWheelView.setCurrentItem(pickerDayIndex);
            updateCurrentPicker();

            // 处理时列表，立即回滚时
            updateHourList();
            hourAdapter.setTitleList(hourList);
            hourWheelView.setCurrentItem(pickerHourIndex);
            updateCurrentPicker();

            // 处理分列表,立即回滚分
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);
            updateCurrentPicker();
        }
    };

    public WheelView.OnItemSelectedListener monthListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Same cascade as the year listener, one level down, since the year wheel is
            // unaffected.
            pickerMonthIndex = index;
            updateCurrentPicker();

            //处理日列表,立即回滚日,重置时列表
            updateDayList();
            dayAdapter.setTitleList(dayList);
            dayWheelView.setCurrentItem(pickerDayIndex);
            updateCurrentPicker();

            // 处理时列表，立即回滚时
            updateHourList();
            hourAdapter.setTitleList(hourList);
            hourWheelView.setCurrentItem(pickerHourIndex);
            updateCurrentPicker();

            // 处理分列表,立即回滚分
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);
            updateCurrentPicker();
        }
    };

    public WheelView.OnItemSelectedListener dayListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerDayIndex = index;
            updateCurrentPicker();

            // 处理时列表，立即回滚时
            updateHourList();
            hourAdapter.setTitleList(hourList);
            hourWheelView.setCurrentItem(pickerHourIndex);
            updateCurrentPicker();

            // 处理分列表,立即回滚分
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);
            updateCurrentPicker();
        }
    };

    public WheelView.OnItemSelectedListener hourListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Only the minute wheel depends on the hour, and only when the day and hour sit on a
            // limit.
            pickerHourIndex = index;
            updateCurrentPicker();

            // 处理分列表,立即回滚分
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);
            updateCurrentPicker();
        }
    };

    public WheelView.OnItemSelectedListener minuteListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Minutes feed no other wheel, so only the selection is refreshed.
            pickerMinuteIndex = index;
            updateCurrentPicker();
        }
    };

    private void updateCurrentPicker() {
        // Starting from initWheelViewTime keeps its zeroed seconds and milliseconds; the wheels
        // overwrite every other field used.
        pickerCalendar.setTime(initWheelViewTime.getTime());
        // Setting the day to 1 before changing year and month stops the lenient Calendar from
        // rolling over; e.g. 31 January with the month set to February would otherwise land in
        // March.
        pickerCalendar.set(Calendar.DATE, 1);
        int year = getIntegerFromString(yearList.get(pickerYearIndex));
        pickerCalendar.set(Calendar.YEAR, year);
        int month = getIntegerFromString(monthList.get(pickerMonthIndex)) - 1;
        pickerCalendar.set(Calendar.MONTH, month);
        int day = getIntegerFromString(dayList.get(pickerDayIndex));
        // A day label can outlast its month during a cascade; e.g. with February 2023 having 28
        // days, a leftover 31日 becomes min(31, 28) = 28.
        int maxDay = getMaxDayByYearMonth(year, month + 1);
        day = Math.min(day, maxDay);
        pickerCalendar.set(Calendar.DATE, day);
        int hour = getIntegerFromString(hourList.get(pickerHourIndex));
        pickerCalendar.set(Calendar.HOUR_OF_DAY, hour);
        int minute = getIntegerFromString(minuteList.get(pickerMinuteIndex));
        pickerCalendar.set(Calendar.MINUTE, minute);
    }

    private void updateDayList() {
        String lastSelectedDay;
        // Remembers the label shown before so the same day can be reselected in the new list;
        // before the first build it falls back to pickerCalendar's day, seeded by updateYearList.
        if (dayList.size() > 0 && pickerDayIndex < dayList.size()) {
            lastSelectedDay = dayList.get(pickerDayIndex);
        } else {
            lastSelectedDay = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.DATE)) + "日";
        }
        dayList.clear();
        // In the start limit's month the days run from the start day to the month's last day, or
        // to the end day when both limits share the month; e.g. limits of 10 and 20 February 2024
        // give 10日 to 20日.
        if (isSameMonth(pickerCalendar, startLimitCalendar)) {
            int minDay = startLimitCalendar.get(Calendar.DATE);
            int maxDay = getMaxDayByYearMonth(startLimitCalendar.get(Calendar.YEAR), startLimitCalendar.get(Calendar.MONTH) + 1);
            if (isSameMonth(startLimitCalendar, endLimitCalendar)) {
                maxDay = endLimitCalendar.get(Calendar.DATE);
            }
            for (int i = minDay; i <= maxDay; i++) {
                dayList.add(FormatUtils.getFormatNum2(i) + "日");
            }
            // If the old day is no longer offered, index 0 picks the earliest allowed day, nearest
            // to a day cut off below the start.
            pickerDayIndex = dayList.indexOf(lastSelectedDay);
            if (pickerDayIndex < 0) {
                pickerDayIndex = 0;
            }
        } else if (isSameMonth(pickerCalendar, endLimitCalendar)) {
            // End month: days 1 to the end day; every smaller label is present, so a missing old
            // day lay past the end and the last entry is chosen.
            int lastDay = endLimitCalendar.get(Calendar.DATE);
            for (int i = 1; i <= lastDay; i++) {
                dayList.add(FormatUtils.getFormatNum2(i) + "日");
            }
            pickerDayIndex = dayList.indexOf(lastSelectedDay);
            if (pickerDayIndex < 0) {
                pickerDayIndex = dayList.size() - 1;
            }
        } else {
            int lastDay = getMaxDayByYearMonth(pickerCalendar.get(Calendar.YEAR), pickerCalendar.get(Calendar.MONTH) + 1);
            for (int i = 1; i <= lastDay; i++) {
                dayList.add(FormatUtils.getFormatNum2(i) + "日");
            }
            pickerDayIndex = dayList.indexOf(lastSelectedDay);
            if (pickerDayIndex < 0) {
                pickerDayIndex = 0;
            }
        }
    }

    private void updateHourList() {
        String lastSelectedHour;
        if (hourList.size() > 0 && pickerHourIndex < hourList.size()) {
            lastSelectedHour = hourList.get(pickerHourIndex);
        } else {
            lastSelectedHour = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.HOUR_OF_DAY));
        }
        hourList.clear();
        // Hours narrow only on a limit day: from the start hour to 23, or to the end hour when
        // both limits fall on the same day.
        if (isSameDay(pickerCalendar, startLimitCalendar)) {
            int minHour = startLimitCalendar.get(Calendar.HOUR_OF_DAY);
            int maxHour = 23;
            if (isSameDay(startLimitCalendar, endLimitCalendar)) {
                maxHour = endLimitCalendar.get(Calendar.HOUR_OF_DAY);
            }
            for (int i = minHour; i <= maxHour; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            pickerHourIndex = hourList.indexOf(lastSelectedHour);
            if (pickerHourIndex < 0) {
                pickerHourIndex = 0;
            }
        } else if (isSameDay(pickerCalendar, endLimitCalendar)) {
            // Hours 0 to the end hour; a missing previous hour must lie after it, so the last
            // entry is picked.
            int lastHour = endLimitCalendar.get(Calendar.HOUR_OF_DAY);
            for (int i = 0; i <= lastHour; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            pickerHourIndex = hourList.indexOf(lastSelectedHour);
            if (pickerHourIndex < 0) {
                pickerHourIndex = hourList.size() - 1;
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            pickerHourIndex = hourList.indexOf(lastSelectedHour);
            if (pickerHourIndex < 0) {
                pickerHourIndex = 0;
            }
        }
    }

    private void updateMinuteList() {
        String lastSelectedMinute;
        if (minuteList.size() > 0 && pickerMinuteIndex < minuteList.size()) {
            lastSelectedMinute = minuteList.get(pickerMinuteIndex);
        } else {
            lastSelectedMinute = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.MINUTE));
        }
        minuteList.clear();
        // pickerCalendar's hour was refreshed from the hour wheel before this call, so it decides
        // whether the minute range is cut.
        int selectedHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
        // Minutes narrow only when both day and hour match a limit; e.g. a start of 09:30 with 09
        // selected on that day offers 30 to 59.
        if (isSameDay(pickerCalendar, startLimitCalendar) && selectedHour == startLimitCalendar.get(Calendar.HOUR_OF_DAY)) {
            int minMinute = startLimitCalendar.get(Calendar.MINUTE);
            int maxMinute = 59;
            // The end minute caps this range only when start and end share the same day and hour.
            if (isSameDay(startLimitCalendar, endLimitCalendar) && startLimitCalendar.get(Calendar.HOUR_OF_DAY) == endLimitCalendar.get(Calendar.HOUR_OF_DAY)) {
                maxMinute = endLimitCalendar.get(Calendar.MINUTE);
            }
            for (int i = minMinute; i <= maxMinute; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }
            pickerMinuteIndex = minuteList.indexOf(lastSelectedMinute);
            if (pickerMinuteIndex < 0) {
                pickerMinuteIndex = 0;
            }
        } else if (isSameDay(pickerCalendar, endLimitCalendar) && selectedHour == endLimitCalendar.get(Calendar.HOUR_OF_DAY)) {
            // On the end day and hour, minutes run 0 to the end minute, and a missing previous
            // minute falls back to that last entry.
            int maxMinute = endLimitCalendar.get(Calendar.MINUTE);
            for (int i = 0; i <= maxMinute; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }
            pickerMinuteIndex = minuteList.indexOf(lastSelectedMinute);
            if (pickerMinuteIndex < 0) {
                pickerMinuteIndex = minuteList.size() - 1;
            }
        } else {
            for (int i = 0; i <= 59; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }
            pickerMinuteIndex = minuteList.indexOf(lastSelectedMinute);
            if (pickerMinuteIndex < 0) {
                pickerMinuteIndex = 0;
            }
        }
    }

    private void updateMothList() {
        String lastSelectedMonth;
        // Before any month list exists, the label comes from pickerCalendar's month, turned from
        // Calendar's 0-based value into 1 to 12.
        if (monthList.size() > 0 && pickerMonthIndex < monthList.size()) {
            lastSelectedMonth = monthList.get(pickerMonthIndex);
        } else {
            lastSelectedMonth = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.MONTH) + 1) + "月";
        }
        monthList.clear();
        // Within the start year months begin at the start month and end at December, or at the end
        // month when both limits share a year.
        if (isSameYear(pickerCalendar, startLimitCalendar)) {
            int minMonth = startLimitCalendar.get(Calendar.MONTH) + 1;
            int maxMonth = 12;
            if (isSameYear(startLimitCalendar, endLimitCalendar)) {
                maxMonth = endLimitCalendar.get(Calendar.MONTH) + 1;
            }
            for (int i = minMonth; i <= maxMonth; i++) {
                monthList.add(FormatUtils.getFormatNum2(i) + "月");
            }
            pickerMonthIndex = monthList.indexOf(lastSelectedMonth);
            if (pickerMonthIndex < 0) {
                pickerMonthIndex = 0;
            }
        } else if (isSameYear(pickerCalendar, endLimitCalendar)) {
            // End year: months 1 to the end month; an old month past it falls back to the last
            // entry.
            int lastMonth = endLimitCalendar.get(Calendar.MONTH) + 1;
            for (int i = 1; i <= lastMonth; i++) {
                monthList.add(FormatUtils.getFormatNum2(i) + "月");
            }
            pickerMonthIndex = monthList.indexOf(lastSelectedMonth);
            if (pickerMonthIndex < 0) {
                pickerMonthIndex = monthList.size() - 1;
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                monthList.add(FormatUtils.getFormatNum2(i) + "月");
            }
            pickerMonthIndex = monthList.indexOf(lastSelectedMonth);
            if (pickerMonthIndex < 0) {
                pickerMonthIndex = 0;
            }
        }
    }

    private void updateYearList() {
        //初始选择时间在有效范围外，就设置为最小或最大限制时间,如果当前时间有效，则设置为当前时间
        if (initWheelViewTime.before(startLimitCalendar)) {
            // An initial time outside the range is replaced by now when now lies between the
            // limits, otherwise by the limit it overshot.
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

        // One entry per calendar year from the start year through the end year inclusive; e.g.
        // 1824 to 2224 gives 401 entries.
        int betweenYear = (endLimitCalendar.get(Calendar.YEAR) - startLimitCalendar.get(Calendar.YEAR));
        yearList.clear();
        int startYear = startLimitCalendar.get(Calendar.YEAR);
        for (int i = 0; i <= betweenYear; i++) {
            int year = startYear + i;
            yearList.add(year + "年");
            // Selects the entry for the clamped initial year; if none matches, pickerYearIndex
            // keeps its earlier value.
            if (year == initWheelViewTime.get(Calendar.YEAR)) {
                pickerYearIndex = i;
            }
        }
        // Seeds pickerCalendar with the clamped initial time; the month, day, hour and minute
        // builders called next read their first labels and limit checks from it.
        pickerCalendar.setTime(initWheelViewTime.getTime());
    }

    @Override
    public long getPickerTime() {
        // Rebuilds pickerCalendar from the current indices so the returned time matches what the
        // wheels show.
        updateCurrentPicker();
        return pickerCalendar.getTimeInMillis();
    }

    @Override
    public String getPickerTimeString() {
        updateCurrentPicker();
        // Same refresh as getPickerTime, then formatted with dateFormat in the default time zone,
        // as the calendars use.
        return dateFormat.format(pickerCalendar.getTimeInMillis());
    }

}
