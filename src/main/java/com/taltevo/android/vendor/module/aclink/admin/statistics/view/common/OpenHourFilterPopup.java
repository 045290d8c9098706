/*
 * Builds a drop-down filter panel with three chip groups, an hour range slider and reset and
 * confirm buttons, all bound from one layout in onCreate. The time chips and the slider drive each
 * other. A chip sets a preset range, and dragging a thumb clears the chip. Every range change
 * rewrites the label and stores the rounded hours as two tags on the slider. Callers read the
 * choices through the getters, and no listener is attached to the confirm button here.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common;

import com.lxj.xpopup.impl.PartShadowPopupView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.SeekBar;

public final class OpenHourFilterPopup extends PartShadowPopupView {
    /**
     * The initial hour range is applied at the end of onCreate, so setting these before creation
     * preselects a range; the default 0 to 24 means all hours.
     */
    public float start = 0.0f;
    public float end = 24.0f;
    public ChipGroup chipGroupAuthType, chipGroupOpenMethod, chipGroupTime;
    public TextView tvFilterTime;
    public RangeSeekBar seekBar;
    public MaterialButton btnReset;
    public MaterialButton btnConfirm;

    public OpenHourFilterPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.aclink_filter_hour;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        chipGroupAuthType = findViewById(R.id.chip_group_auth_type);
        chipGroupOpenMethod = findViewById(R.id.chip_group_open_method);
        chipGroupTime = findViewById(R.id.chip_group_time);
        tvFilterTime = findViewById(R.id.tv_filter_time);
        seekBar = findViewById(R.id.range_slider);
        btnReset = findViewById(R.id.btn_reset);
        btnConfirm = findViewById(R.id.btn_confirm);

        seekBar.getLeftSeekBar().setIndicatorShowMode(SeekBar.INDICATOR_ALWAYS_SHOW_AFTER_TOUCH);
        seekBar.getRightSeekBar().setIndicatorShowMode(SeekBar.INDICATOR_ALWAYS_SHOW_AFTER_TOUCH);
        seekBar.setProgress(0, 24);
        // The quoted part of the pattern is literal, so an indicator value of 8 reads as 8:00.
        seekBar.setIndicatorTextDecimalFormat("#:'00'");

        // Preset chips map to fixed ranges: chip_10 to 0-10, chip_11_15 to 11-15 and chip_16 to
        // 16-24. Any other id, including none checked, leaves the slider as it is. The tags are
        // written here too, so they match the preset.
        chipGroupTime.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.chip_10) {
                seekBar.setProgress(0, 10);
                seekBar.setTag(R.integer.aclink_tag0, 0);
                seekBar.setTag(R.integer.aclink_tag1, 10);
            } else if (checkedId == R.id.chip_11_15) {
                seekBar.setProgress(11, 15);
                seekBar.setTag(R.integer.aclink_tag0, 11);
                seekBar.setTag(R.integer.aclink_tag1, 15);
            } else if (checkedId == R.id.chip_16) {
                seekBar.setProgress(16, 24);
                seekBar.setTag(R.integer.aclink_tag0, 16);
                seekBar.setTag(R.integer.aclink_tag1, 24);
            }
        });

        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Hours below 10 are padded with a zero, so 8 and 15 give 08:00-15:00. Only
                // exactly 0 to 24 is labelled as all instead of a range.
                String l = kotlin.math.MathKt.roundToInt(leftValue) + ":00"; // left value
                String r = kotlin.math.MathKt.roundToInt(rightValue) + ":00"; // right value
                if (leftValue == 0 && rightValue == 24) {
                    tvFilterTime.setText("开门时段    (全部)");
                } else {
                    if (((int) leftValue) < 10) {
                        l = "0" + kotlin.math.MathKt.roundToInt(leftValue) + ":00";
                    }
                    if (((int) rightValue) < 10) {
                        r = "0" + kotlin.math.MathKt.roundToInt(rightValue) + ":00";
                    }
                    tvFilterTime.setText("开门时段    (" + l + "-" + r + ")");
                }
                // The tags hold the latest selection as whole hours; for example, 7.6 is stored as
                // 8.
                seekBar.setTag(R.integer.aclink_tag0, kotlin.math.MathKt.roundToInt(leftValue));
                seekBar.setTag(R.integer.aclink_tag1, kotlin.math.MathKt.roundToInt(rightValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Dragging a thumb makes a custom range, so any preset chip selection is cleared.
                chipGroupTime.check(-1);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // This runs after the listener is attached, so start and end decide the range first shown.
        seekBar.setProgress(start, end);
        btnReset.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Reset clears all three chip groups and returns the slider to the full 0-24
                // range.
                chipGroupAuthType.check(-1);
                chipGroupOpenMethod.check(-1);
                chipGroupTime.check(-1);
                seekBar.setProgress(0, 24);
            }
        });
    }

    /**
     * These accessors return the views bound in onCreate and are null before it runs.
     */
    public final MaterialButton getBtnConfirm() {
        return btnConfirm;
    }

    public final ChipGroup getChipGroupAuthType() {
        return chipGroupAuthType;
    }

    public final ChipGroup getChipGroupOpenMethod() {
        return chipGroupOpenMethod;
    }

    public final ChipGroup getChipGroupTime() {
        return chipGroupTime;
    }

    public final RangeSeekBar getSeekBar() {
        return seekBar;
    }

    public final TextView getTvFilterTime() {
        return tvFilterTime;
    }

    /**
     * The setters only swap the field. The listeners made in onCreate read these fields when they
     * fire, so they act on the replaced view.
     */
    public final void setBtnConfirm(MaterialButton btnConfirm) {
        this.btnConfirm = btnConfirm;
    }

    public final void setChipGroupAuthType(ChipGroup chipGroupAuthType) {
        this.chipGroupAuthType = chipGroupAuthType;
    }

    public final void setChipGroupOpenMethod(ChipGroup chipGroupOpenMethod) {
        this.chipGroupOpenMethod = chipGroupOpenMethod;
    }

    public final void setChipGroupTime(ChipGroup chipGroupTime) {
        this.chipGroupTime = chipGroupTime;
    }

    public final void setSeekBar(RangeSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public final void setTvFilterTime(TextView tvFilterTime) {
        this.tvFilterTime = tvFilterTime;
    }
}
