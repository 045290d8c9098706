/*
 * Finds its views in onCreate, so the public view fields stay null until the popup has been
 * created. The range listener turns the slider's float thumbs into whole days, shows them in the
 * label and stores them as tags under aclink_tag0 and aclink_tag1 for whoever reads the slider.
 * Reset clears both chip groups and spans the slider again.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Filter popup for a month's door openings: auth type, open method and a range of the month's
 * days picked by a two-thumb slider.
 */
public final class OpenDayFilterPopup extends PartShadowPopupView {
    public ChipGroup chipGroupAuthType, chipGroupOpenMethod;
    public TextView tvFilterTime;
    public RangeSeekBar seekBar;
    public MaterialButton btnReset;
    public MaterialButton btnConfirm;
    /** The last day of the month whose openings are filtered. */
    public int lastDay = 31;

    public OpenDayFilterPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.aclink_filter_day;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        chipGroupAuthType = findViewById(R.id.chip_group_auth_type);
        chipGroupOpenMethod = findViewById(R.id.chip_group_open_method);
        tvFilterTime = findViewById(R.id.tv_filter_time);
        seekBar = findViewById(R.id.range_slider);
        btnReset = findViewById(R.id.btn_reset);
        btnConfirm = findViewById(R.id.btn_confirm);
        seekBar.setIndicatorTextDecimalFormat("#'日'");
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The thumbs are rounded and the right one is capped at lastDay. With lastDay 30,
                // values 1.4 and 30.6 give days 1 and 30 and show the all-days label.
                int first = Math.round(leftValue);
                int last = Math.min(Math.round(rightValue), lastDay);
                if (first <= 1 && last >= lastDay) {
                    tvFilterTime.setText("开门日期    (全部)");
                } else {
                    tvFilterTime.setText("开门日期    (" + first + "日-" + last + "日)");
                }
                // The tags are rewritten on every change, so they always hold the range last
                // shown.
                seekBar.setTag(R.integer.aclink_tag0, first);
                seekBar.setTag(R.integer.aclink_tag1, last);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        // Spans the default 31 days until lastDay is set for the real month and the slider is
        // reset.
        seekBar.setProgress(1, lastDay);
        btnReset.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // -1 is no chip id, so check clears the group's selection.
                chipGroupAuthType.check(-1);
                chipGroupOpenMethod.check(-1);
                seekBar.setProgress(1, lastDay);
            }
        });
    }
}
