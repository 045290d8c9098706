/*
 * Builds a read-only leave request block inside a form, with four label/value rows for leave type,
 * start time, end time and duration. createView inflates the container and initView adds one row
 * per entry of mTitles and aligns the labels. The field's JSON value is then parsed into a
 * ComponentAskForLeaveValue, and initData writes its fields into the value views. Value views are
 * indexed by position in mTitles, so the title order and the indexes used in initData must match.
 */
package com.taltevo.android.modual.form.component.viewer.oa;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.approval.ApprovalCategoryTimeUnit;
import com.taltevo.rest.enterpriseApproval.ComponentAskForLeaveValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

/**
 * 表单：请假
 */

public class HAskForLeaveComponent extends BaseComponent {

    public LinearLayout mllContent;

    public TextView[] mTvTitles;
    public TextView[] mTvValues;
    public ComponentAskForLeaveValue mAskForLeaveValue;

    /**
     * Row labels in display order; their count sizes both TextView arrays.
     */
    public String[] mTitles = {
            "请假类型",
            "开始时间",
            "结束时间",
            "请假时长",
    };

    public HAskForLeaveComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO fieldDTO) {
        super(context, controller, fieldDTO);

        mTvTitles = new TextView[mTitles.length];
        mTvValues = new TextView[mTitles.length];
    }

    @Override
    public View createView() {
        View rootView = mLayoutInflator.inflate(R.layout.form_component_oa_common_horizontal, null, (boolean) false);
        mllContent = rootView.findViewById(R.id.ll_content);

        initView();

        // Any parse or fill failure is swallowed, leaving the rows with labels and empty values.
        try {
            mAskForLeaveValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentAskForLeaveValue.class);
            initData();
        } catch (Exception e) {

        }
        return rootView;
    }

    /**
     * Adds the rows to mllContent, so it must run after mllContent is found and before initData
     * touches mTvValues.
     */
    private void initView() {
        int marginTop = (int) mContext.getResources().getDimension(R.dimen.margin_small);
        int width = 0;
        for (int i = 0; i < mTitles.length; i++) {
            // Inflating with mllContent as root but not attaching yields
            // LinearLayout.LayoutParams, which addMarginTop casts to.
            View itemView = mLayoutInflator.inflate(R.layout.form_oa_common_component_view_item, mllContent, (boolean) false);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);

            tvTitle.setText(mTitles[i] + "：");

            mTvTitles[i] = tvTitle;
            mTvValues[i] = tvValue;

            mllContent.addView(itemView);

            // Only rows after the first get the top margin, so the spacing falls between rows and
            // not above the first row.
            if (i != 0) {
                addMarginTop(marginTop, itemView);
            }

            // measure(0,0) passes UNSPECIFIED specs, which gives each label its natural text
            // width; the widest one is kept.
            tvTitle.measure(0,0);
            if (tvTitle.getMeasuredWidth() > width) {
                width = tvTitle.getMeasuredWidth();
            }
        }

        // Setting every label to the widest width lines up the value column; for example, labels
        // measured at 120, 150 and 130 px all become 150.
        for (TextView tv : mTvTitles) {
            tv.setWidth(width);
        }
    }

    /**
     * 设置数据
     */
    private void initData() {
        if (mAskForLeaveValue == null) {
            return;
        }

        String startTime = mAskForLeaveValue.getStartTime();
        String endTime = mAskForLeaveValue.getEndTime();
        String durationDisplay = mAskForLeaveValue.getDurationDisplay();
        String timeUnit = mAskForLeaveValue.getTimeUnit(); //休假单位
        String restName = mAskForLeaveValue.getRestName(); //休假类型

        // Missing strings become "" so setText never shows the text "null".
        startTime = Utils.isNullString(startTime) ? "" : startTime;
        endTime = Utils.isNullString(endTime) ? "" : endTime;
        restName = Utils.isNullString(restName) ? "" : restName;
        durationDisplay = Utils.isNullString(durationDisplay) ? "" : durationDisplay;

        // Only a unit equal to the HOUR code counts as hours; a missing or other unit falls back
        // to days.
        boolean isHourTime = !Utils.isNullString(timeUnit) && timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());

        StringBuilder sb = new StringBuilder();

        // For example, durationDisplay "1.5" with the HOUR code gives "1.5小时", and with no unit it
        // gives "1.5天".
        sb.append(durationDisplay);
        sb.append(isHourTime ? "小时" : "天");


        // Indexes follow mTitles: 0 is the type, 1 the start, 2 the end and 3 the duration.
        mTvValues[0].setText(restName);
        mTvValues[1].setText(startTime);
        mTvValues[2].setText(endTime);
        mTvValues[3].setText(sb.toString());

    }


    private void addMarginTop(int marginTop, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }
}
