/*
 * Shows a bottom dialog holding a row of scroll-wheel pickers, one per SimpleDateFormat pattern.
 * addPicker steps a Calendar field from a base time to build each picker's labels, stores the base
 * time, labels and picker under the pattern, and appends the picker to the row. Labels can come
 * from an OnCreateStringListener; each such label is recorded against its timestamp, so
 * getTimeStemp can map it back. When a picker moves, it notifies the listeners registered for its
 * pattern about other pictures' columns, and in infinite mode it grows its own list by 20 at
 * either end. show() selects each base-time label before the dialog appears.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.Picker;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class DateTimePicker extends Dialog {
    private final Context mContext;
    private View mView;
    private LinearLayout mLinearContainer;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    /**
     * Shared scratch calendar for every label computation; each use first resets it with
     * setTimeInMillis, so no offset carries over between calls.
     */
    private Calendar mCalendar;
    /**
     * Outer key is the pattern whose picker moved, inner key the target pattern whose listener is
     * told about it.
     */
    private Map<String, Map<String, OnTargetChangedListener>> mOnTargetChangedListeners;
    /**
     * Per pattern, timestamp-to-label pairs recorded only for labels made by an
     * OnCreateStringListener; used to turn a custom label back into its time.
     */
    private Map<String, BidiMap<Long, String>> mPatternCustomizeStrings;
    private Map<String, Long> mPatternBaseTimes;
    /**
     * The same list object is handed to the picker, and the infinite-scroll code grows it in
     * place.
     */
    private Map<String, List<String>> mPatternStrings;
    private Map<String, Picker> mPatternPickers;
    private OnPositiveClickListener mPositiveClickListener;
    private onNegativeClickListener mNegativeClickListener;

    /**
     * t1 is the newly selected time in milliseconds; targetStrings and targetPicker belong to the
     * target pattern. Returning true stops notification of the remaining targets.
     */
    public interface OnTargetChangedListener {
        boolean onChanged(long t1, List<String> targetStrings, Picker targetPicker);
    }

    /**
     * Returns the label shown for a time in milliseconds, in place of the pattern's formatted
     * text.
     */
    public interface OnCreateStringListener {
        String onCreateString(long time);
    }

    public DateTimePicker(@NonNull Context context) {
        super(context);
        mContext = context;
        mCalendar = Calendar.getInstance();
        // init builds the views here, so every setter can use the button and container views right
        // after construction.
        this.init();
    }

    public void init() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // The title feature must be requested before content is set, which createView does
        // afterwards.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        createView();
    }

    private void createView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_date_time_picker, null);
        mView.setMinimumWidth(10000);
        setContentView(mView);

        mLinearContainer = (LinearLayout) mView.findViewById(R.id.linear_picker_container);
        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) mView.findViewById(R.id.tv_confirm);

        // Each button runs its listener, if one is set, and then hides rather than dismisses, so
        // the pickers and their positions stay for a later show().
        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mNegativeClickListener != null)
                    mNegativeClickListener.onClick();
                hide();
            }
        });
        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mPositiveClickListener != null)
                    mPositiveClickListener.onClick();
                hide();
            }
        });
    }

    public String getString(String pattern) {
        String timeString = "";
        // An empty string comes back when no picker was added under this pattern.
        if (mPatternPickers != null && mPatternPickers.containsKey(pattern)) {
            Picker p = mPatternPickers.get(pattern);
            timeString = p.getItem(p.getPosition());
        }
        return timeString;
    }

    /**
     * 获取时间戳
     *
     * @param pattern
     * @return
     */
    public long getTimeStemp(String pattern) {
        // The selected label is converted by the private overload; 0 is returned when the pattern
        // has no picker.
        long timeStemp = 0L;
        if (mPatternPickers != null && mPatternPickers.containsKey(pattern)) {
            Picker p = mPatternPickers.get(pattern);
            timeStemp = getTimeStemp(pattern, p.getItem(p.getPosition()));
        }
        return timeStemp;
    }

    private long getTimeStemp(String pattern, String timeString) {
        // A custom label match wins; otherwise a non-empty label is parsed with the pattern. A
        // parse failure is printed and leaves 0, so 0 also means "unknown". For example, "HH:mm"
        // with "09:30" parses to 09:30 on 1970-01-01 in the default time zone, because the missing
        // date fields take epoch values.
        long timeStemp = 0L;
        if (mPatternCustomizeStrings != null &&
                mPatternCustomizeStrings.containsKey(pattern)) {
            BidiMap<Long, String> longStringMap = mPatternCustomizeStrings.get(pattern);
            if (longStringMap != null && longStringMap.containsValue(timeString)) {
                timeStemp = longStringMap.getKey(timeString);
            }
        }
        // A custom timestamp of exactly 0 looks the same as "not found" and falls through to
        // parsing.
        if (!Utils.isNullString(timeString) && timeStemp == 0L) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            try {
                timeStemp = format.parse(timeString).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timeStemp;
    }

    /**
     * 创建Picker
     *
     * @param weight
     * @return
     */
    private Picker getNewPicker(int weight) {
        Picker picker = new Picker(mContext);
        // Zero width plus a weight splits the row in proportion to the weights; pickers with
        // weights 2 and 1 get two thirds and one third.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = weight;
        picker.setLayoutParams(params);
        picker.setNormalTextColor(Color.parseColor("#9D9D9D"));
        picker.setSelectedAreaHeight(WidgetUtils.dp2px(mContext, 33));
        picker.setSelectedColor(Color.parseColor("#C8C7CC"));
        picker.setSelectedTextColor(Color.parseColor("#292929"));
        picker.setTextSize(WidgetUtils.sp2px(mContext, 20));
        return picker;
    }

    public DateTimePicker addOnTargetChangedListener(String pattern, String targetPattern, OnTargetChangedListener onTargetChangedListener) {
        // The call is ignored when either pattern is empty or the listener is null. A second
        // listener for the same pair replaces the first, and targets are visited in HashMap order.
        if (!Utils.isNullString(pattern) && !Utils.isNullString(targetPattern) && onTargetChangedListener != null) {
            if (mOnTargetChangedListeners == null) {
                mOnTargetChangedListeners = new HashMap<String, Map<String, OnTargetChangedListener>>();
            }
            if (!mOnTargetChangedListeners.containsKey(pattern)) {
                mOnTargetChangedListeners.put(pattern, new HashMap<String, OnTargetChangedListener>());
            }
            mOnTargetChangedListeners.get(pattern).put(targetPattern, onTargetChangedListener);
        }
        return this;
    }

    public DateTimePicker addPicker(final String pattern, long baseTime, int count, final boolean infinity, int step, final int type, int weight, final OnCreateStringListener onCreateStringListener) {
        // Calls with an empty pattern, a count below 1 or a negative baseTime add nothing.
        // Otherwise i runs from count/-2 (integer division toward zero) below ceil(count/2), and
        // each label is baseTime plus i*step units of the Calendar field type. With count 5, i is
        // -2..2; with count 4, i is -2..1. i = 0 is always included.
        if (!Utils.isNullString(pattern) && count >= 1 && baseTime >= 0L) {

            final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            final List<String> strings = new ArrayList<>();
            for (int i = ((count / -2)); i < Math.ceil(count / 2f); i++) {
                mCalendar.setTimeInMillis(baseTime);
                mCalendar.add(type, i * step);

                strings.add(getString(pattern, mCalendar.getTimeInMillis(), format, onCreateStringListener));
            }

            if (!infinity) {
                // The sort is by string, so it matches time order only when the labels sort
                // lexically, as zero-padded "HH:mm" does. Infinite lists keep time order so that
                // growth can be added at the ends.
                Collections.sort(strings);
            }

            if (mPatternBaseTimes == null) {
                mPatternBaseTimes = new HashMap<>();
            }
            mPatternBaseTimes.put(pattern, baseTime);

            if (mPatternStrings == null) {
                mPatternStrings = new HashMap<>();
            }
            mPatternStrings.put(pattern, strings);

            if (mPatternPickers == null) {
                mPatternPickers = new HashMap<>();
            }
            final Picker picker = getNewPicker(weight);
            mPatternPickers.put(pattern, picker);
            picker.setData(strings);

            picker.setOnPositionChangeListener(new Picker.OnPositionChangeListener() {
                @Override
                public void onPositionChange(int oldPosition, int newPosition) {

                    // The time of the new selection goes to each registered target until one
                    // listener returns true.
                    if (mOnTargetChangedListeners != null &&
                            mOnTargetChangedListeners.containsKey(pattern)) {
                        for (Map.Entry<String, OnTargetChangedListener> entry : mOnTargetChangedListeners.get(pattern).entrySet()) {
                            if (entry.getValue().onChanged(getTimeStemp(pattern, picker.getItem(newPosition)), mPatternStrings.get(entry.getKey()), mPatternPickers.get(entry.getKey()))) {
                                break;
                            }
                        }
                    }

                    // Only infinite pickers grow their list.
                    if (!infinity) return;

                    if ((oldPosition - newPosition) > 0) {
                        // Scrolling back within 20 items of the start prepends 20 entries,
                        // stepping by step units of type, and shifts the position
                        // by 20 so the same item stays selected.
                        if (newPosition <= 20) {
                            String string = strings.get(0);
                            long oldTime = getTimeStemp(pattern, string);
                            // Each new label is inserted at index 0, so finishing with i = 20
                            // leaves the earliest time first and keeps the list in time order.
                            for (int i = 1; i <= 20; i++) {
                                mCalendar.setTimeInMillis(oldTime);
                                mCalendar.add(type, -i * step);
                                strings.add(0, getString(pattern, mCalendar.getTimeInMillis(), format, onCreateStringListener));
                            }
                            picker.setPosition(newPosition + 20);
                            picker.setData(strings);
                        }
                    } else {
                        // Forward moves, including a zero move, grow the list once the position
                        // passes size - 20. For example, with 41 labels a move to 22 appends 20
                        // later ones, giving 61. Existing indexes are unchanged, so the position
                        // needs no shift.
                        if (newPosition > strings.size() - 20) {
                            String string = strings.get(strings.size() - 1);
                            // The next times are derived from the last label, which must parse
                            // back to its time or be a recorded custom label; otherwise
                            // getTimeStemp returns 0 and the steps start from the epoch.
                            long oldTime = getTimeStemp(pattern, string);
                            for (int i = 1; i <= 20; i++) {
                                mCalendar.setTimeInMillis(oldTime);
                                mCalendar.add(type, i * step);
                                strings.add(getString(pattern, mCalendar.getTimeInMillis(), format, onCreateStringListener));
                            }
                            picker.setData(strings);
                        }
                    }
                }
            });

            // Pickers appear left to right in the order addPicker is called.
            mLinearContainer.addView(picker);
        }
        return this;
    }

    private String getString(String pattern, long timeStamp, SimpleDateFormat format, OnCreateStringListener onCreateStringListener) {
        String string = null;
        // An empty pattern yields null.
        if (Utils.isNullString(pattern)) return string;
        if (onCreateStringListener != null) {
            string = onCreateStringListener.onCreateString(timeStamp);
            if (mPatternCustomizeStrings == null)
                mPatternCustomizeStrings = new HashMap<String, BidiMap<Long, String>>();
            BidiMap<Long, String> customizeStringMap = mPatternCustomizeStrings.get(pattern);
            if (customizeStringMap == null) {
                customizeStringMap = new DualHashBidiMap<Long, String>();
                mPatternCustomizeStrings.put(pattern, customizeStringMap);
            }
            // DualHashBidiMap keeps both keys and values unique, so a label repeated for another
            // time replaces the earlier pair and maps back only to the latest time.
            customizeStringMap.put(timeStamp, string);
        } else {
            // The long is boxed to a Number, which DateFormat formats as milliseconds.
            string = format.format(timeStamp);
        }
        return string;
    }

    @Override
    public void show() {
        // With no picker added, the dialog is not shown at all. Otherwise each picker is
        // positioned on its base-time label: the custom label recorded for that exact time, or
        // else the formatted text.
        if (mPatternPickers == null || mPatternPickers.size() == 0)
            return;
        for (Map.Entry<String, List<String>> entry : mPatternStrings.entrySet()) {
            String pattern = entry.getKey();
            List<String> strings = entry.getValue();
            long default_time = mPatternBaseTimes.get(pattern);
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            String default_string = format.format(default_time);
            if (mPatternCustomizeStrings != null && mPatternCustomizeStrings.containsKey(pattern)) {
                BidiMap<Long, String> customizeStringMap = mPatternCustomizeStrings.get(pattern);
                if (customizeStringMap != null && customizeStringMap.containsKey(default_time))
                    default_string = customizeStringMap.get(default_time);
            }
            // indexOf returns -1 when the label text is not in the list, and that value is passed
            // to setPosition.
            mPatternPickers.get(pattern).setPosition(strings.indexOf(default_string));
        }
        super.show();
    }

    /**
     * Sets the cancel text and listener; with a null listener the click only hides the dialog.
     */
    public DateTimePicker setNegativeButton(String text, onNegativeClickListener listener) {
        mTvCancel.setText(text);
        mNegativeClickListener = listener;
        return this;
    }

    /**
     * Sets the confirm text and listener; the listener runs before the dialog hides.
     */
    public DateTimePicker setPositionButton(String text, OnPositiveClickListener listener) {
        mTvConfirm.setText(text);
        mPositiveClickListener = listener;
        return this;
    }

    public void setPickerContainerPadding(int left, int top, int right, int bottom){
        // The guard only matters before createView has run, since the constructor sets the
        // container.
        if (mLinearContainer != null){
            mLinearContainer.setPadding(left, top, right, bottom);
        }
    }

    public interface OnPositiveClickListener {
        void onClick();
    }

    public interface onNegativeClickListener {
        void onClick();
    }
}
