/*
 * Shows a go-out request as three read-only labelled rows: start, end and duration. createView has
 * initView build the rows first, then parses the field's JSON into mGoOutValue, and initData fills
 * the value column by index. Any exception is swallowed, so a failed parse leaves only the titles
 * visible. The title widths are made equal so the values line up.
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
import com.taltevo.rest.enterpriseApproval.ComponentGoOutValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class HGoOutComponent extends BaseComponent {//外出申请
    
    public String[] mTitles = new String[]{"开始时间", "结束时间", "外出时长"};
    public ComponentGoOutValue mGoOutValue;
    /**
     * Sized from mTitles, which must stay declared above these arrays.
     */
    public TextView[] mTvTitles = new TextView[mTitles.length];
    public TextView[] mTvValues = new TextView[mTitles.length];
    public LinearLayout mllContent;
    
    public HGoOutComponent(Context context, FormLayoutController layoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, layoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View vg = mLayoutInflator.inflate(R.layout.form_component_oa_common_horizontal, null, false);
        mllContent = (LinearLayout) vg.findViewById(R.id.ll_content);
        initView();
        // Parsing and filling share one try block, so a failure in either leaves the values blank
        // instead of stopping view creation.
        try {
            mGoOutValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentGoOutValue.class);
            initData();
            
        } catch (Exception e) {
        }
        
        return vg;
    }
    
    private void initView() {
        int marginSpace = (int) mContext.getResources().getDimension(R.dimen.margin_small);
        int maxWidth = 0;
        for (int i = 0; i < mTitles.length; i++) {
            // Each row is inflated against mllContent without attaching, its two TextViews are
            // stored at index i, and then it is added; rows after the first get a top margin.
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
            
            // The UNSPECIFIED measurement gives the natural title width; the largest is applied to
            // all three titles below.
            tvTitle.measure(0, 0);
            if (tvTitle.getMeasuredWidth() > maxWidth) {
                maxWidth = tvTitle.getMeasuredWidth();
            }
        }
    
        for (TextView tv : mTvTitles) {
            tv.setWidth(maxWidth);
        }
    }
    
    private void initData() {
        // 开始时间
        String startTime = mGoOutValue.getStartTime() == null ? "" : mGoOutValue.getStartTime();
        // 结束时间
        String endTime = mGoOutValue.getEndTime() == null ? "" : mGoOutValue.getEndTime();
        // 外出时长
        Double outTime = mGoOutValue.getDuration() == null ? 0.0 : mGoOutValue.getDuration().doubleValue();
    
        mTvValues[0].setText(startTime);
        mTvValues[1].setText(endTime);
        mTvValues[2].setText(outTime + "天");
    }
    
    /**
     * Casting to LinearLayout.LayoutParams is valid because the rows are inflated against
     * mllContent.
     */
    private void addMarginTop(int marginTop, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }
}
