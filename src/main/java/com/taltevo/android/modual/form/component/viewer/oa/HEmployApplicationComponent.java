/*
 * Shows an employment-confirmation form field as six read-only rows, each a title and a value.
 * createView inflates a container and calls initView to build and align the title/value rows. It
 * then parses the field's JSON into mEmployApplicationValue, and initData writes each value into
 * the row at the same index. The order of mTitles and the indices used in initData must stay in
 * step. Every field except mTitles stays unset until createView has run.
 */
package com.taltevo.android.modual.form.component.viewer.oa;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentEmployApplicationValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class HEmployApplicationComponent extends BaseComponent {//转正申请
    
    public String[] mTitles = new String[]{"申请人", "所在部门", "所在岗位", "入职时间", "申请转正日期", "申请转正理由"};
    public ComponentEmployApplicationValue mEmployApplicationValue;
    /**
     * Both arrays are sized from mTitles.length, so mTitles must stay declared above them; a
     * forward reference in a field initializer does not compile.
     */
    public TextView[] mTvTitles = new TextView[mTitles.length];
    public TextView[] mTvValues = new TextView[mTitles.length];
    public LinearLayout mllContent;
    
    public HEmployApplicationComponent(Context context, FormLayoutController layoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, layoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View vg = mLayoutInflator.inflate(R.layout.form_component_oa_common_horizontal, null, false);
        mllContent = (LinearLayout) vg.findViewById(R.id.ll_content);
        // The rows are built before parsing, so the titles still show even when parsing or filling
        // fails; only the values stay blank.
        initView();
        // Any exception from parsing or from initData is swallowed, and the container is returned
        // either way.
        try {
            mEmployApplicationValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentEmployApplicationValue.class);
            initData();
            
        } catch (Exception e) {
        }
        
        return vg;
    }
    
    private void initView() {
        // getDimension returns pixels as a float, and the cast truncates it. This spacing goes
        // only above rows after the first, so the block's top edge sits flush.
        int marginSpace = (int) mContext.getResources().getDimension(R.dimen.margin_small);
        int maxWidth = 0;
        for (int i = 0; i < mTitles.length; i++) {
            // Inflating with mllContent as parent but not attaching gives the row LinearLayout
            // params, which addMarginTop relies on; the row is added explicitly below.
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
            
            // measure(0, 0) passes an UNSPECIFIED spec, which yields each title's natural one-line
            // width; the widest one is kept.
            tvTitle.measure(0, 0);
            if (tvTitle.getMeasuredWidth() > maxWidth) {
                maxWidth = tvTitle.getMeasuredWidth();
            }
        }
    
        // Giving every title the widest width lines up the value column; for example, titles
        // measuring 96, 160 and 128 px all become 160 px.
        for (TextView tv : mTvTitles) {
            tv.setWidth(maxWidth);
        }
    }
    
    /**
     * Department, position and reason use TextUtils.isEmpty, so both null and "" show 无. Name and
     * the two dates replace only null, so an empty string stays empty.
     */
    private void initData() {
        // 申请人
        String name = mEmployApplicationValue.getApplierName() == null ? "" : mEmployApplicationValue.getApplierName();
        // 所在部门
        String department = TextUtils.isEmpty(mEmployApplicationValue.getApplierDepartment()) ? "无" : mEmployApplicationValue.getApplierDepartment();
        // 所在岗位
        String job = TextUtils.isEmpty(mEmployApplicationValue.getApplierJobPosition()) ? "无" : mEmployApplicationValue.getApplierJobPosition();
        // 入职时间
        String entryDate = mEmployApplicationValue.getCheckInTime() == null ? "" : mEmployApplicationValue.getCheckInTime();
        // 申请转正时间
        String date = mEmployApplicationValue.getEmploymentTime() == null ? "" : mEmployApplicationValue.getEmploymentTime();
        // 申请转正理由
        String reason = !TextUtils.isEmpty(mEmployApplicationValue.getEmploymentReason()) ? mEmployApplicationValue.getEmploymentReason() : "无";
    
        // These indices follow mTitles: 0 is the applicant and 5 is the reason.
        mTvValues[0].setText(name);
        mTvValues[1].setText(department);
        mTvValues[2].setText(job);
        mTvValues[3].setText(entryDate);
        mTvValues[4].setText(date);
        mTvValues[5].setText(reason);
    }
    
    /**
     * The cast holds only for children of a LinearLayout, as the rows from initView are;
     * setLayoutParams applies the new margin and requests a relayout.
     */
    private void addMarginTop(int marginTop, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }
}
