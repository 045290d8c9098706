/*
 * Fills three wheels with year, month and day labels that never go past the start and end limits.
 * initWheelLayout sets the limits and the starting day, fills the years, then cascades: a new year
 * rebuilds the months and days, and a new month rebuilds the days. Each rebuild keeps the previous
 * label if it still exists, or moves to the nearer end of the list. The picked indexes are read
 * back into pickerCalendar only when getPickerTime or getPickerTimeString asks for them.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择器: year, month and day wheels within the start and end limits (zero: no limit on that
 * side, DEFAULT_BETWEEN_YEAR years from the other limit or from today).
 */
public class PanelDatePickerFragment1 extends BasePanelDatePickerFragment {

    /**
     * A missing limit reaches this many years past the other limit or today, out to a whole year.
     */
    public static final int DEFAULT_BETWEEN_YEAR = 200;

    public View layoutWheel;
    public WheelView yearWheelView;
    public WheelAdapter yearAdapter;
    public WheelView monthWheelView;
    public WheelAdapter monthAdapter;
    public WheelView dayWheelView;
    public WheelAdapter dayAdapter;

    /**
     * These are positions in yearList, monthList and dayList, and the wheel listeners keep them in
     * step.
     */
    public int pickerYearIndex = 0;
    public int pickerMonthIndex = 0;
    public int pickerDayIndex = 0;

    /**
     * Gets overwritten in initLimits with the starting day, and later with the wheels' picks.
     */
    public Calendar pickerCalendar = Calendar.getInstance(Locale.CHINA);
    public Calendar startLimitCalendar;
    public Calendar endLimitCalendar;

    public List<String> yearList = new ArrayList<>();
    public List<String> monthList = new ArrayList<>();
    public List<String> dayList = new ArrayList<>();

    public SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_DATE);

    public static BasePanelHalfFragment.Builder newBuilder() {
        return new BasePanelHalfFragment.Builder().setPanelClassName(PanelDatePickerFragment1.class.getName());
    }

    @Override
    public int getWheelLayoutId() {
        return R.layout.fragment_layout_panel_picker_1;
    }

    @Override
    public void initWheelLayout() {
        yearWheelView = (WheelView) findViewById(R.id.picker_year);
        yearAdapter = new WheelAdapter();
        // Changing the year can change which months are allowed and how long they are, so both
        // lists are rebuilt.
        yearWheelView.setOnItemSelectedListener(index -> {
            pickerYearIndex = index;
            refreshMonthAndDay();
        });
        yearWheelView.setAdapter(yearAdapter);
        monthWheelView = (WheelView) findViewById(R.id.picker_month);
        monthAdapter = new WheelAdapter();
        // A month change rebuilds only the days.
        monthWheelView.setOnItemSelectedListener(index -> {
            pickerMonthIndex = index;
            refreshDay();
        });
        monthWheelView.setAdapter(monthAdapter);
        dayWheelView = (WheelView) findViewById(R.id.picker_day);
        dayAdapter = new WheelAdapter();
        // A day change affects no other wheel, so only the index is stored.
        dayWheelView.setOnItemSelectedListener(index -> pickerDayIndex = index);
        dayWheelView.setAdapter(dayAdapter);
        layoutWheel = findViewById(R.id.layout_wheel);

        initLimits();
        yearList.clear();
        // Lists every year from the start limit's year to the end limit's year, inclusive.
        for (int year = startLimitCalendar.get(Calendar.YEAR); year <= endLimitCalendar.get(Calendar.YEAR); year++) {
            yearList.add(year + "年");
        }
        // initLimits has already put pickerCalendar inside the limits, so its year is in the list.
        pickerYearIndex = yearList.indexOf(pickerCalendar.get(Calendar.YEAR) + "年");
        yearAdapter.setTitleList(yearList);
        yearWheelView.setCurrentItem(pickerYearIndex);
        refreshMonthAndDay();
    }

    /**
     * Sets the limits to whole days and the picked day to the initial time (today when none is
     * given), kept inside the limits.
     */
    private void initLimits() {
        Calendar now = Calendar.getInstance(Locale.CHINA);
        startLimitCalendar = Calendar.getInstance(Locale.CHINA);
        endLimitCalendar = Calendar.getInstance(Locale.CHINA);
        // A start after the end shrinks the range to the end day only.
        if (startLimitTime != 0 && endLimitTime != 0 && startLimitTime > endLimitTime) {
            startLimitTime = endLimitTime;
        }
        if (startLimitTime != 0) {
            startLimitCalendar.setTimeInMillis(startLimitTime);
        } else {
            // With no start limit, the range begins on 1 January, DEFAULT_BETWEEN_YEAR years
            // before the earlier of the end limit and today.
            startLimitCalendar.setTimeInMillis(endLimitTime != 0 ? Math.min(endLimitTime, now.getTimeInMillis()) : now.getTimeInMillis());
            startLimitCalendar.add(Calendar.YEAR, -DEFAULT_BETWEEN_YEAR);
            startLimitCalendar.set(Calendar.MONTH, 0);
            startLimitCalendar.set(Calendar.DATE, 1);
        }
        if (endLimitTime != 0) {
            endLimitCalendar.setTimeInMillis(endLimitTime);
        } else {
            // With no end limit, the range ends on 31 December, DEFAULT_BETWEEN_YEAR years after
            // the later of the start limit and today; a start of 0 means today.
            endLimitCalendar.setTimeInMillis(Math.max(startLimitTime, now.getTimeInMillis()));
            endLimitCalendar.add(Calendar.YEAR, DEFAULT_BETWEEN_YEAR);
            endLimitCalendar.set(Calendar.MONTH, 11);
            endLimitCalendar.set(Calendar.DATE, 31);
        }
        // Cutting the limits, today and the picked day to midnight makes the before/after checks
        // compare whole days.
        toDayStart(startLimitCalendar);
        toDayStart(endLimitCalendar);
        toDayStart(now);

        // A null or non-positive initial time starts on today.
        pickerCalendar.setTimeInMillis(initialPickerTime != null && initialPickerTime > 0 ? initialPickerTime : now.getTimeInMillis());
        toDayStart(pickerCalendar);
        // A picked day outside the limits moves to today if isBetweenDate accepts today; otherwise
        // it moves to the limit it fell beyond.
        if (pickerCalendar.before(startLimitCalendar) || pickerCalendar.after(endLimitCalendar)) {
            if (isBetweenDate(now, startLimitCalendar, endLimitCalendar)) {
                pickerCalendar.setTime(now.getTime());
            } else {
                pickerCalendar.setTime(pickerCalendar.before(startLimitCalendar) ? startLimitCalendar.getTime() : endLimitCalendar.getTime());
            }
        }
    }

    private static void toDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Rebuilds the month list for the picked year, keeping the picked month when the year has it,
     * else the nearest allowed one, then the days.
     */
    private void refreshMonthAndDay() {
        // On the first call monthList is empty, so the label is built from pickerCalendar in the
        // same "MM月" form the list uses, and indexOf can find it.
        String lastMonth = pickerMonthIndex < monthList.size() ? monthList.get(pickerMonthIndex)
                : FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.MONTH) + 1) + "月";
        int year = getIntegerFromString(yearList.get(pickerYearIndex));
        // Only the limits' own years are trimmed. If the start limit is in March, its year lists
        // 03月 to 12月, and every other year lists 01月 to 12月.
        int first = year == startLimitCalendar.get(Calendar.YEAR) ? startLimitCalendar.get(Calendar.MONTH) + 1 : 1;
        int last = year == endLimitCalendar.get(Calendar.YEAR) ? endLimitCalendar.get(Calendar.MONTH) + 1 : 12;
        monthList.clear();
        for (int i = first; i <= last; i++) {
            monthList.add(FormatUtils.getFormatNum2(i) + "月");
        }
        // A picked 01月 that is missing from 03月..12月 moves to index 0, which is 03月.
        pickerMonthIndex = keepOrNearest(monthList, lastMonth);
        monthAdapter.setTitleList(monthList);
        monthWheelView.setCurrentItem(pickerMonthIndex);
        refreshDay();
    }

    private void refreshDay() {
        // On the first call the label comes from pickerCalendar's day, just as the month did.
        String lastDay = pickerDayIndex < dayList.size() ? dayList.get(pickerDayIndex)
                : FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.DATE)) + "日";
        int year = getIntegerFromString(yearList.get(pickerYearIndex));
        int month = getIntegerFromString(monthList.get(pickerMonthIndex));
        boolean startMonth = year == startLimitCalendar.get(Calendar.YEAR) && month == startLimitCalendar.get(Calendar.MONTH) + 1;
        boolean endMonth = year == endLimitCalendar.get(Calendar.YEAR) && month == endLimitCalendar.get(Calendar.MONTH) + 1;
        int first = startMonth ? startLimitCalendar.get(Calendar.DATE) : 1;
        // Only the limits' own months are trimmed; other months run from 1 to
        // getMaxDayByYearMonth.
        int last = endMonth ? endLimitCalendar.get(Calendar.DATE) : getMaxDayByYearMonth(year, month);
        dayList.clear();
        for (int i = first; i <= last; i++) {
            dayList.add(FormatUtils.getFormatNum2(i) + "日");
        }
        // Moving from 31日 to a month listing 01日..30日 finds no match. The label's value is not
        // below the first entry's, so the last one, 30日, is picked.
        pickerDayIndex = keepOrNearest(dayList, lastDay);
        dayAdapter.setTitleList(dayList);
        dayWheelView.setCurrentItem(pickerDayIndex);
    }

    /**
     * The index of the label when the list has it; else the first or last entry, whichever is
     * nearer to the label's number.
     */
    private int keepOrNearest(List<String> list, String label) {
        int index = list.indexOf(label);
        if (index >= 0) {
            return index;
        }
        // The list is never empty, because the limits always leave at least one entry, so get(0)
        // is valid.
        return getIntegerFromString(label) < getIntegerFromString(list.get(0)) ? 0 : list.size() - 1;
    }

    /**
     * Copies the three picked labels into pickerCalendar. Its time of day stays at midnight from
     * initLimits.
     */
    private void updateCurrentPicker() {
        pickerCalendar.set(Calendar.DATE, 1);
        pickerCalendar.set(Calendar.YEAR, getIntegerFromString(yearList.get(pickerYearIndex)));
        pickerCalendar.set(Calendar.MONTH, getIntegerFromString(monthList.get(pickerMonthIndex)) - 1);
        pickerCalendar.set(Calendar.DATE, getIntegerFromString(dayList.get(pickerDayIndex)));
    }

    @Override
    public long getPickerTime() {
        // Returns the picked day at 00:00 in the default time zone.
        updateCurrentPicker();
        return pickerCalendar.getTimeInMillis();
    }

    @Override
    public String getPickerTimeString() {
        updateCurrentPicker();
        return dateFormat.format(pickerCalendar.getTimeInMillis());
    }
}
