/*
 * Builds and shows date and time selection dialogs on a DateTimePicker at several granularities:
 * date with hour and minute, date with a day period, single day, week, month and year. Each show
 * method derives a starting timestamp from curTimestamp, adds one column per field keyed by a
 * pattern constant, and registers a confirm handler. On confirm the handler reads each column's
 * label and timestamp back by the same key, merges the fields into one Calendar, and passes the
 * result and a display string to the caller's OnPickResultListener. Every Calendar here is created
 * with Locale.CHINA.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.Picker;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateTimePickerUtil {

    /**
     * Labels for the day-period column in showHalfDayPicker, which reorders them by the hour of
     * curTimestamp.
     */
    public static final String STRING_PERIOD_AM = "上午";
    public static final String STRING_PERIOD_PM = "下午";
    public static final String STRING_PERIOD_NIGHT = "晚上";

    /**
     * Each pattern is also the key for its column: addPicker registers a column under it, and
     * getString and getTimeStemp read that column back, so a column must be read with the exact
     * constant it was added with.
     */
    private static final String PATTERN_HOUR = "HH";
    private static final String PATTERN_MINUTE = "mm";

    /**
     * The appended characters are not ASCII letters, so SimpleDateFormat prints them as literal
     * text without quoting.
     */
    private static final String PATTERN_DAY = "dd"+"日";
    private static final String PATTERN_MONTH = "MM"+"月";
    private static final String PATTERN_YEAR = "yyyy"+"年";

    private static final String PATTERN_MONTH_DAY = PATTERN_MONTH + PATTERN_DAY;
    private static final String PATTERN_YEAR_MONTH_DAY = PATTERN_YEAR + PATTERN_MONTH + PATTERN_DAY;

    /**
     * The trailing " E" adds the locale's day-of-week name after the date.
     */
    private static final String PATTERN_MONTH_DAY_DAYOFWEEK = PATTERN_MONTH_DAY + " E";
    private static final String PATTERN_YEAR_MONTH_DAY_DAYOFWEEK = PATTERN_YEAR_MONTH_DAY + " E";

    /**
     * Shows date, hour and minute columns seeded around curTimestamp and reports the chosen moment
     * with seconds and milliseconds cleared; the hour column is seeded with beginTimestamp and the
     * minute column with endTimestamp.
     */
    public static void showHourPicker(Context context, long curTimestamp, OnPickResultListener onPickResultListener) {
        long beginTimestamp;
        long endTimestamp;

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(curTimestamp);
        // Picks the seeds on the half hour: at 10:20 the hour column gets 10:20 and the minute
        // column 10:30; at 10:45 both get 11:00.
        if (calendar.get(Calendar.MINUTE) < 30) {
            beginTimestamp = curTimestamp;
            calendar.set(Calendar.MINUTE, 30);
            endTimestamp = calendar.getTimeInMillis();
        } else {
            // Calendar.add carries into the date, so 23:45 becomes 00:00 of the next day.
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 00);
            beginTimestamp = calendar.getTimeInMillis();
            endTimestamp = calendar.getTimeInMillis();
        }

        DateTimePicker dateTimePicker = new DateTimePicker(context);
        // The date column is seeded with curTimestamp itself, and its labels come from the
        // listener below.
        dateTimePicker.addPicker(PATTERN_YEAR_MONTH_DAY_DAYOFWEEK, curTimestamp, 50, true, 1, 6, 2, new DateTimePicker.OnCreateStringListener() {
            @Override
            public String onCreateString(long timeMills) {
                // The full year, month, day and weekday are compared so that the same month and
                // day in another year is not shown with the current-date label.
                SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                String yearMonthDayDayOfWeek = sdf.format(timeMills);
                String currentYearMonthDayDayOfWeek = sdf.format(System.currentTimeMillis());
                if (yearMonthDayDayOfWeek.equals(currentYearMonthDayDayOfWeek)) {
                    return "今天";
                } else {
                    // Dates other than the current one drop the year from the label.
                    return new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA).format(timeMills);
                }
            }
        })
        .addPicker(PATTERN_HOUR, beginTimestamp, 24, false, 1, 11, 1, null)
        .addPicker(PATTERN_MINUTE, endTimestamp, 2, false, 30, 12, 1, null)
        .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
            @Override
            public void onClick() {
                // With no listener, confirming builds no result.
                if (null != onPickResultListener) {
                    Calendar selectCalendar = Calendar.getInstance(Locale.CHINA);
                    Calendar temCalendar = Calendar.getInstance(Locale.CHINA);

                    String dateString = dateTimePicker.getString(PATTERN_YEAR_MONTH_DAY_DAYOFWEEK);
                    String hourString = dateTimePicker.getString(PATTERN_HOUR);
                    String minuteString = dateTimePicker.getString(PATTERN_MINUTE);

                    // From each column's timestamp only one field is used: the whole date from the
                    // first, HOUR_OF_DAY from the second and MINUTE from the third.
                    long dateTimestamp = dateTimePicker.getTimeStemp(PATTERN_YEAR_MONTH_DAY_DAYOFWEEK);
                    long hourTimestamp = dateTimePicker.getTimeStemp(PATTERN_HOUR);
                    long minuteTimestamp = dateTimePicker.getTimeStemp(PATTERN_MINUTE);

                    // Example: date column on day D, hour column at 14:xx and minute column at
                    // yy:30 give D 14:30 once seconds and milliseconds are cleared below.
                    selectCalendar.setTimeInMillis(dateTimestamp);
                    temCalendar.setTimeInMillis(hourTimestamp);
                    selectCalendar.set(Calendar.HOUR_OF_DAY, temCalendar.get(Calendar.HOUR_OF_DAY));
                    temCalendar.setTimeInMillis(minuteTimestamp);
                    selectCalendar.set(Calendar.MINUTE, temCalendar.get(Calendar.MINUTE));
                    // Without these clears, the seconds and milliseconds of the date column's
                    // timestamp would carry into the result.
                    selectCalendar.clear(Calendar.SECOND);
                    selectCalendar.clear(Calendar.MILLISECOND);

                    // The display string is the date column's label followed by " HH:mm", for
                    // example "<date label> 09:30".
                    onPickResultListener.onResult(dateTimePicker, selectCalendar.getTimeInMillis(), dateString + " " + hourString + ":" + minuteString);
                }
            }
        })
        .show();
    }

    /**
     * Shows a date column and a three-entry period column; the timestamp passed back is midnight
     * of the chosen day, and the period appears only in the display string.
     */
    public static void showHalfDayPicker(Context context, long curTimestamp, OnPickResultListener onPickResultListener) {
        long beginTimestamp;

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(curTimestamp);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final String [] strings = new String[3];
        // Sets the label for the entry whose timestamp equals curTimestamp (strings[0]) and the
        // order of the other two; at hour 14, for example, that entry gets STRING_PERIOD_NIGHT and
        // later entries get STRING_PERIOD_AM and then STRING_PERIOD_PM.
        if (hour >= 0 && hour < 12) {
            strings[0] = STRING_PERIOD_PM;
            strings[1] = STRING_PERIOD_AM;
            strings[2] = STRING_PERIOD_NIGHT;
        } else if (hour >= 12 && hour < 18) {
            strings[0] = STRING_PERIOD_NIGHT;
            strings[1] = STRING_PERIOD_AM;
            strings[2] = STRING_PERIOD_PM;
        } else {
            strings[0] = STRING_PERIOD_AM;
            strings[1] = STRING_PERIOD_NIGHT;
            strings[2] = STRING_PERIOD_PM;
        }
        beginTimestamp = curTimestamp;

        DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker.addPicker(PATTERN_YEAR_MONTH_DAY_DAYOFWEEK, curTimestamp, 50, true, 1, 6, 2, new DateTimePicker.OnCreateStringListener() {
            @Override
            public String onCreateString(long timeMills) {
                SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                String yearMonthDayDayOfWeek = sdf.format(timeMills);
                String currentYearMonthDayDayOfWeek = sdf.format(System.currentTimeMillis());
                if (yearMonthDayDayOfWeek.equals(currentYearMonthDayDayOfWeek)) {
                    return "今天";
                } else {
                    return new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA).format(timeMills);
                }
            }
        })
        .addPicker(PATTERN_HOUR, beginTimestamp, 3, false, 1, 11, 1, new DateTimePicker.OnCreateStringListener() {

            // Shared across calls: each call for a timestamp other than curTimestamp takes the
            // next label starting at index 1, so the labels depend on the order in which
            // DateTimePicker asks for them.
            int i = 1;

            @Override
            public String onCreateString(long timeMills) {
                // Matched by exact millisecond equality with curTimestamp.
                if (curTimestamp == timeMills) {
                    return strings[0];
                }
                return strings[i++];
            }
        })
        .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
            @Override
            public void onClick() {
                if (null != onPickResultListener) {
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);

                    String dateString = dateTimePicker.getString(PATTERN_YEAR_MONTH_DAY_DAYOFWEEK);
                    String periodString = dateTimePicker.getString(PATTERN_HOUR);

                    long dateTimestamp = dateTimePicker.getTimeStemp(PATTERN_YEAR_MONTH_DAY_DAYOFWEEK);

                    // Only the date column's timestamp is used, so the result does not change with
                    // the chosen period.
                    calendar.setTimeInMillis(dateTimestamp);
                    // Together with the clears below, this pins the result to 00:00:00.000 of the
                    // chosen date.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.clear(Calendar.MINUTE);
                    calendar.clear(Calendar.SECOND);
                    calendar.clear(Calendar.MILLISECOND);

                    onPickResultListener.onResult(dateTimePicker, calendar.getTimeInMillis(), dateString + " " + periodString);
                }
            }
        })
        .show();
    }

    /**
     * Shows year, month and day columns starting one day after curTimestamp, and rebuilds the day
     * list whenever the year or month changes so the number of days matches the month.
     */
    public static void showDayPicker(Context context, long curTimestamp, OnPickResultListener onPickResultListener) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(curTimestamp);
        // DAY_OF_YEAR addition carries across year end, so the last day of a year moves to the
        // first day of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        final long beginTimestamp = calendar.getTimeInMillis();

        DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker
                .addPicker(PATTERN_YEAR, beginTimestamp, 50, true, 1, 1, 1, null)
                .addPicker(PATTERN_MONTH, beginTimestamp, 12, false, 1, 2, 1, null)
                .addPicker(PATTERN_DAY, beginTimestamp, Calendar.getInstance(Locale.CHINA).getActualMaximum(Calendar.DAY_OF_MONTH) - 1, false, 1, 5, 1, null)
                .addOnTargetChangedListener(PATTERN_MONTH, PATTERN_DAY, new DateTimePicker.OnTargetChangedListener() {
                    @Override
                    public boolean onChanged(long timeMills, List<String> data, Picker picker) {
                        // The day list is cleared and refilled in place, then handed back to the
                        // day picker.
                        data.clear();

                        Calendar cal = Calendar.getInstance(Locale.CHINA);
                        cal.setTimeInMillis(timeMills);
                        int month = cal.get(Calendar.MONTH);
                        cal.setTimeInMillis(dateTimePicker.getTimeStemp(PATTERN_YEAR));
                        int year = cal.get(Calendar.YEAR);
                        // Year is set before month so that getActualMaximum counts days for the
                        // chosen pair.
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, month);
                        // getActualMaximum gives the length of that month: 29 for February in a
                        // leap year, 28 otherwise, and 30 or 31 for the other months.
                        for (int i = 1; i <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            cal.set(Calendar.DAY_OF_MONTH, i);
                            String dateString = new SimpleDateFormat(PATTERN_DAY).format(cal.getTimeInMillis());
                            data.add(dateString);
                        }

                        // Keeps the previous day index, clamped to the last entry: index 30 (day
                        // 31) becomes index 29 (day 30) in a 30-day month.
                        int position = picker.getPosition();
                        if (position >= data.size()) {
                            position = data.size() - 1;
                        }
                        picker.setData(data);
                        picker.setPosition(position);
                        return false;
                    }
                })
                .addOnTargetChangedListener(PATTERN_YEAR, PATTERN_DAY, new DateTimePicker.OnTargetChangedListener() {
                    @Override
                    public boolean onChanged(long timeMills, List<String> data, Picker picker) {
                        data.clear();

                        Calendar cal = Calendar.getInstance(Locale.CHINA);
                        cal.setTimeInMillis(timeMills);
                        int year = cal.get(Calendar.YEAR);
                        // The month comes from the month column because timeMills carries only the
                        // new year.
                        cal.setTimeInMillis(dateTimePicker.getTimeStemp(PATTERN_MONTH));
                        int month = cal.get(Calendar.MONTH);
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, month);
                        for (int i = 1; i <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            cal.set(Calendar.DAY_OF_MONTH, i);
                            String dateString = new SimpleDateFormat(PATTERN_DAY).format(cal.getTimeInMillis());
                            data.add(dateString);
                        }

                        int position = picker.getPosition();
                        if (position >= data.size()) {
                            position = data.size() - 1;
                        }
                        picker.setData(data);
                        picker.setPosition(position);
                        return false;
                    }
                })
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
            @Override
            public void onClick() {
                if (null != onPickResultListener) {
                    Calendar selectCalendar = Calendar.getInstance(Locale.CHINA);
                    Calendar temCalendar = Calendar.getInstance(Locale.CHINA);

                    String yearString = dateTimePicker.getString(PATTERN_YEAR);
                    String monthString = dateTimePicker.getString(PATTERN_MONTH);
                    String dayString = dateTimePicker.getString(PATTERN_DAY);

                    long yearTimestamp = dateTimePicker.getTimeStemp(PATTERN_YEAR);
                    long monthTimestamp = dateTimePicker.getTimeStemp(PATTERN_MONTH);
                    long dayTimestamp = dateTimePicker.getTimeStemp(PATTERN_DAY);

                    // Starts from the year column's timestamp and replaces month and day from the
                    // other two columns; the time of day is left as the year column's timestamp
                    // has it.
                    selectCalendar.setTimeInMillis(yearTimestamp);
                    temCalendar.setTimeInMillis(monthTimestamp);
                    selectCalendar.set(Calendar.MONTH, temCalendar.get(Calendar.MONTH));
                    temCalendar.setTimeInMillis(dayTimestamp);
                    selectCalendar.set(Calendar.DAY_OF_MONTH, temCalendar.get(Calendar.DAY_OF_MONTH));

                    // The display string joins the three labels, such as year, month and day with
                    // their suffixes.
                    onPickResultListener.onResult(dateTimePicker, selectCalendar.getTimeInMillis(), yearString + monthString + dayString);
                }
            }
        })
                .show();
    }

    /**
     * Shows a single column of weeks starting from the week that lies seven days ahead, and
     * reports the first day of the chosen week at midnight.
     */
    public static void showWeekPicker(Context context, long curTimestamp, OnPickResultListener onPickResultListener) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(curTimestamp);
        calendar.add(Calendar.DAY_OF_YEAR, 7); // 未来7天
        // 2 is Calendar.MONDAY, so this moves to the Monday of the calendar week containing that
        // day, according to the calendar's week rules.
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        final long beginTimestamp = calendar.getTimeInMillis();

        DateTimePicker dateTimePicker = new DateTimePicker(context);
        // 16dp is converted to pixels and used as left and right padding for the picker container.
        int px = WidgetUtils.dp2px(context, 16);
        dateTimePicker.setPickerContainerPadding(px, 0, px, 0);
        dateTimePicker.addPicker(PATTERN_YEAR_MONTH_DAY, beginTimestamp, 50, true, 7, 6, 1, new DateTimePicker.OnCreateStringListener() {
            @Override
            public String onCreateString(long timeMills) {
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                calendar.setTimeInMillis(timeMills);
                // The label's end date is the start date plus six days, so a week starting on a
                // Monday is shown through the following Sunday.
                calendar.add(Calendar.DAY_OF_WEEK, 6);
                return new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(timeMills) + " - " + new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(calendar.getTimeInMillis());
            }
        })
        .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
            @Override
            public void onClick() {
                if (null != onPickResultListener) {
                    Calendar selectCalendar = Calendar.getInstance(Locale.CHINA);

                    String dateString = dateTimePicker.getString(PATTERN_YEAR_MONTH_DAY);

                    long dateTimestamp = dateTimePicker.getTimeStemp(PATTERN_YEAR_MONTH_DAY);

                    // The time of day is reset so that the result is the start of the chosen week.
                    selectCalendar.setTimeInMillis(dateTimestamp);
                    selectCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    selectCalendar.clear(Calendar.MINUTE);
                    selectCalendar.clear(Calendar.SECOND);
                    selectCalendar.clear(Calendar.MILLISECOND);

                    onPickResultListener.onResult(dateTimePicker, selectCalendar.getTimeInMillis(), dateString);
                }
            }
        })
        .show();
    }

    /**
     * Shows year and month columns starting one month after curTimestamp; the result is the year
     * column's timestamp with its month replaced.
     */
    public static void showMonthPicker(Context context, long curTimestamp, OnPickResultListener onPickResultListener) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(curTimestamp);
        // Calendar.add(MONTH) clamps the day, so the 31st of January becomes the last day of
        // February.
        calendar.add(Calendar.MONTH, 1); // 未来1月
        final long beginTimestamp = calendar.getTimeInMillis();

        DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker
                .addPicker(PATTERN_YEAR, beginTimestamp, 50, true, 1, 1, 1, null)
                .addPicker(PATTERN_MONTH, beginTimestamp, 12, false, 1, 2, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        if (null != onPickResultListener) {
                            Calendar selectCalendar = Calendar.getInstance(Locale.CHINA);
                            Calendar temCalendar = Calendar.getInstance(Locale.CHINA);

                            String yearString = dateTimePicker.getString(PATTERN_YEAR);
                            String monthString = dateTimePicker.getString(PATTERN_MONTH);

                            long yearTimestamp = dateTimePicker.getTimeStemp(PATTERN_YEAR);
                            long monthTimestamp = dateTimePicker.getTimeStemp(PATTERN_MONTH);

                            selectCalendar.setTimeInMillis(yearTimestamp);
                            temCalendar.setTimeInMillis(monthTimestamp);
                            // Only MONTH is copied, so the day and time come from the year
                            // column's timestamp.
                            selectCalendar.set(Calendar.MONTH, temCalendar.get(Calendar.MONTH));

                            onPickResultListener.onResult(dateTimePicker, selectCalendar.getTimeInMillis(), yearString + monthString);
                        }
                    }
                })
                .show();
    }

    /**
     * Shows a single year column seeded with curTimestamp itself and passes back that column's
     * timestamp unchanged, with no fields merged.
     */
    public static void showYearPicker(Context context, long curTimestamp, OnPickResultListener onPickResultListener) {
        DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker
                .addPicker(PATTERN_YEAR, curTimestamp, 50, true, 1, 1, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        if (null != onPickResultListener) {
                            String yearString = dateTimePicker.getString(PATTERN_YEAR);

                            long yearTimestamp = dateTimePicker.getTimeStemp(PATTERN_YEAR);

                            onPickResultListener.onResult(dateTimePicker, yearTimestamp, yearString);
                        }
                    }
                })
                .show();
    }

    /**
     * Receives the picker that produced the result, the merged timestamp and the display string
     * built from the column labels.
     */
    public interface OnPickResultListener {
        public void onResult(DateTimePicker dateTimePicker, long timeStemp, String value);
    }
}
