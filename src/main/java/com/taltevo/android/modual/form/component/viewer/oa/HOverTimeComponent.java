/*
 * Shows an overtime request as three read-only labelled rows: start, end and duration. The flow is
 * the same as the other viewers. initView builds and aligns the rows, createView parses the
 * field's JSON into mOverTimeValue, and initData sets the values by index. Unlike the go-out
 * viewer, the duration comes as preformatted text from getDurationInMinuteDisplay, so no unit is
 * appended here.
 */
package com.taltevo.android.modual.form.component.viewer.oa;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentOverTimeValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class HOverTimeComponent extends BaseComponent {//加班申请
    
    public String[] mTitles = new String[]{"开始时间", "结束时间", "加班时长"};
    public ComponentOverTimeValue mOverTimeValue;
    public TextView[] mTvTitles = new TextView[mTitles.length];
    /**
     * Sized from mTitles; index i in each array belongs to the row titled mTitles[i].
     */
    public TextView[] mTvValues = new TextView[mTitles.length];
    public LinearLayout mllContent;
    
    public HOverTimeComponent(Context context, FormLayoutController layoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, layoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View vg = mLayoutInflator.inflate(R.layout.form_component_oa_common_horizontal, null, false);
        mllContent = (LinearLayout) vg.findViewById(R.id.ll_content);
        initView();
        // A parse failure or an exception inside initData is swallowed, and the view keeps its
        // titles with empty values.
        try {
            mOverTimeValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentOverTimeValue.class);
            initData();
            
        } catch (Exception e) {
        }
        
        return vg;
    }
    
    private void initView() {
        int marginSpace = (int) mContext.getResources().getDimension(R.dimen.margin_small);
        int maxWidth = 0;
        for (int i = 0; i < mTitles.length; i++) {
            // The row gets LinearLayout params from mllContent because it is inflated with that
            // parent; those params are what addMarginTop casts to.
            View parent = mLayoutInflator.inflate(R.layout.form_oa_common_component_view_item, mllContent, false);
            TextView tvTitle = (TextView)parent.findViewById(R.id.tv_title);
            TextView tvValue = (TextView)parent.findViewById(R.id.tv_value);
            tvTitle.setText(mTitles[i] + "：");
            mTvTitles[i] = tvTitle;
            mTvValues[i] = tvValue;
            mllContent.addView(parent);
            if (i != 0) { // 不是第一行
                addMarginTop(marginSpace, parent);
            }
            
            // Measuring with an UNSPECIFIED spec gives each title its natural width, and the
            // maximum is kept for alignment.
            tvTitle.measure(0, 0);
            if (tvTitle.getMeasuredWidth() > maxWidth) {
                maxWidth = tvTitle.getMeasuredWidth();
            }
        }
    
        // Every title receives the widest title's width, so all three values start at the same x
        // position.
        for (TextView tv : mTvTitles) {
            tv.setWidth(maxWidth);
        }
    }
    
    private void initData() {
        // 开始时间
        String startTime = mOverTimeValue.getStartTime() == null ? "" : mOverTimeValue.getStartTime();
        // 结束时间
        String endTime = mOverTimeValue.getEndTime() == null ? "" : mOverTimeValue.getEndTime();
        // 加班时长
        String overTime = mOverTimeValue.getDurationInMinuteDisplay() != null ? mOverTimeValue.getDurationInMinuteDisplay() : "";
    
        mTvValues[0].setText(startTime);
        mTvValues[1].setText(endTime);
        mTvValues[2].setText(overTime);
    }
    
    /**
     * Works only on views whose params are LinearLayout.LayoutParams; setLayoutParams makes the
     * new top margin take effect.
     */
    private void addMarginTop(int marginTop, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }
}
