/*
 * Builds a half-panel date picker: a shared layout holds cancel, clear and confirm buttons, and a
 * wheel layout supplied by the subclass is inflated into its container. The result goes to an
 * optional callback. Callers may set the limits, the initial time, whether clear is shown and the
 * confirm label before the views exist, because initViews reads the stored fields. Subclasses
 * supply the wheel layout, bind it in initWheelLayout, and compute the picked time in
 * getPickerTime and getPickerTimeString. Most calendar helpers delegate to DateUtils.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;

import java.util.Calendar;

public abstract class BasePanelDatePickerFragment extends BasePanelHalfFragment {

    public static final String PATTERN_DATE                  = "yyyy年MM月dd日";
    public static final String PATTERN_MONTH_DAY_DAYOFWEEK   = "MM月dd日 E";
    public static final String PATTERN_DETAIL_TIME           = "yyyy年MM月dd日 HH:mm";

    public abstract long getPickerTime();
    public abstract String getPickerTimeString();
    public abstract int getWheelLayoutId();
    public abstract void initWheelLayout();

    public TextView tvCancel;
    public TextView tvConfirm;
    public TextView tvClear;
    /**
     * Null or non-positive means no initial time, and the subclass then starts from the current
     * time.
     */
    public Long initialPickerTime;
    /**
     * Epoch millis. Zero means no limit on this side, and the subclass then derives a default
     * range.
     */
    public long startLimitTime;
    public long endLimitTime;
    public boolean showClear;
    public String confirmText;

    public TimePickerDialogCallback timePickerDialogCallback;

    /**
     * Each of the three recognised ids calls closeActivity after the optional callback. Confirm
     * asks the subclass for the string and the millis at click time, so both reflect the current
     * wheel positions.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                closeActivity();
            } else if (id == R.id.tv_clear) {
                if (null != timePickerDialogCallback){
                    timePickerDialogCallback.onClear();
                }
                closeActivity();
            } else if (id == R.id.tv_confirm) {
                if (null != timePickerDialogCallback) {
                    timePickerDialogCallback.onConfirm(getPickerTimeString(), getPickerTime());
                }
                closeActivity();
            }
        }
    };

    public int getIntegerFromString(String s) {
        return DateUtils.getIntegerFromString(s);
    }

    /**
     * Inclusive on both ends: a date equal to the start or the end counts as between.
     */
    public boolean isBetweenDate (Calendar dateCalendar, Calendar startCalendar, Calendar endCalendar) {
        return !(dateCalendar.before(startCalendar) || dateCalendar.after(endCalendar));
    }

    public boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        return DateUtils.isSameDay(calendar1, calendar2);
    }

    public boolean isSameMonth(Calendar calendar1, Calendar calendar2) {
        return DateUtils.isSameMonth(calendar1, calendar2);
    }

    public boolean isSameYear(Calendar calendar1, Calendar calendar2) {
        return DateUtils.isSameYear(calendar1, calendar2);
    }

    public int daysBetween(Calendar startDay, Calendar endDay) {
        return DateUtils.daysBetween(startDay, endDay);
    }

    public int getMaxDayByYearMonth(int year, int month){
        return DateUtils.getMaxDayByYearMonth(year, month);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_layout_panel_picker_base;
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        return null;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void initViews() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(mildClickListener);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(mildClickListener);
        // Applies a visibility set before the views existed; until then showClear could only store
        // it.
        showClear(showClear);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(mildClickListener);
        // Falls back to the default confirm string when no label was set.
        if (Utils.isNullString(confirmText)){
            confirmText = getString(R.string.confirm);
        }
        setConfirmText(confirmText);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.layout_wheel_container);
        // The wheel layout must be attached to the container before initWheelLayout runs, so the
        // subclass can find its wheels by id.
        LayoutInflater.from(getContext()).inflate(getWheelLayoutId(), frameLayout, true);

        initWheelLayout();
    }

    /**
     * Null or empty text is ignored and the previous label stays. Before initViews the text is
     * only stored.
     */
    public void setConfirmText(final String confirmText) {
        if (Utils.isNullString(confirmText)) {
            return;
        }
        this.confirmText = confirmText;
        if (null != tvConfirm) {
            tvConfirm.setText(confirmText);
        }
    }

    public void setTimePickerDialogCallback(TimePickerDialogCallback timePickerDialogCallback) {
        this.timePickerDialogCallback = timePickerDialogCallback;
    }

    public void setInitialPickerTime(Long initialPickerTime) {
        this.initialPickerTime = initialPickerTime;
    }

    public void setStartLimitTime(long startLimitTime) {
        this.startLimitTime = startLimitTime;
    }

    public void setEndLimitTime(long endLimitTime) {
        this.endLimitTime = endLimitTime;
    }

    /**
     * Stores the flag for initViews and, once the view exists, toggles it between VISIBLE and
     * GONE.
     */
    public void showClear(boolean b){
        this.showClear = b;
        if (null != tvClear){
            tvClear.setVisibility(this.showClear ? View.VISIBLE : View.GONE);
        }
    }
}
