/*
 * Shows a punch-correction request as a single read-only labelled row that joins the abnormal date
 * and the abnormal item. createView builds the row through initView, parses the field's JSON into
 * mAbnormalPunchVaue, and initData writes the joined text into the only value view. Exceptions
 * during parsing or filling are swallowed, leaving the title with a blank value.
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
import com.taltevo.rest.enterpriseApproval.ComponentAbnormalPunchValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class HPunchAbnormalComponent extends BaseComponent {//补卡申请
    
    /**
     * With only one title, initView never adds a top margin, and the alignment loop just sizes
     * this title to its own width.
     */
    public String[] mTitles = new String[]{"异常班次"};
    public ComponentAbnormalPunchValue mAbnormalPunchVaue;
    public TextView[] mTvTitles = new TextView[mTitles.length];
    /**
     * Both arrays hold one element, and initData writes only to index 0.
     */
    public TextView[] mTvValues = new TextView[mTitles.length];
    public LinearLayout mllContent;
    
    public HPunchAbnormalComponent(Context context, FormLayoutController layoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, layoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View vg = mLayoutInflator.inflate(R.layout.form_component_oa_common_horizontal, null, false);
        mllContent = (LinearLayout) vg.findViewById(R.id.ll_content);
        initView();
        // The try covers both parsing and initData, so any exception from either still lets the
        // view be returned.
        try {
            mAbnormalPunchVaue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentAbnormalPunchValue.class);
            initData();
            
        } catch (Exception e) {
        }
        
        return vg;
    }
    
    private void initView() {
        int marginSpace = (int) mContext.getResources().getDimension(R.dimen.margin_small);
        int maxWidth = 0;
        for (int i = 0; i < mTitles.length; i++) {
            // The row is inflated against mllContent so its params are LinearLayout params, then
            // added by hand.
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
            
            // Measured with an UNSPECIFIED spec so the natural width can be applied back through
            // setWidth.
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
        // 日期
        String date = mAbnormalPunchVaue.getAbnormalDate() == null ? "" : mAbnormalPunchVaue.getAbnormalDate();
        // 异常项
        String time = mAbnormalPunchVaue.getAbnormalItem() != null ? mAbnormalPunchVaue.getAbnormalItem() : "";
        // 异常班次
        String value = date + " " + time;
        mTvValues[0].setText(value);
    }
    
    /**
     * Relies on the view being a child of a LinearLayout for the cast; not reached here because
     * there is only one row.
     */
    private void addMarginTop(int marginTop, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }
}
