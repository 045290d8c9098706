/*
 * Shows a read-only resignation request block in a form, with six label/value rows for applicant,
 * department, job position, requested leaving date, reason and reason remark. createView inflates
 * the container and initView adds and aligns one row per entry of mTitles. The field's JSON value
 * is parsed into a ComponentDismissApplicationValue, and initData writes it into the value views.
 * Values are placed by index, so the mTitles order and the initData indexes must stay in step.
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
import com.taltevo.rest.enterpriseApproval.ComponentDismissApplicationValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class HDimissionComponent extends BaseComponent {

    public LinearLayout mllContent;

    public TextView[] mTvTitles;
    public TextView[] mTvValues;

    /**
     * Six labels; the constructor sizes mTvTitles and mTvValues from this length.
     */
    public String[] mTitles = {
            "申请人",
            "所在部门",
            "所在岗位",
            "申请离职日期",
            "离职原因",
            "离职原因备注",
    };

    public ComponentDismissApplicationValue mDismissionApplicationValue;

    public HDimissionComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO fieldDTO) {
        super(context, controller, fieldDTO);

        mTvTitles = new TextView[mTitles.length];
        mTvValues = new TextView[mTitles.length];
    }

    @Override
    public View createView() {
        View rootView = mLayoutInflator.inflate(R.layout.form_component_oa_common_horizontal, null, (boolean) false);
        mllContent = rootView.findViewById(R.id.ll_content);

        initView();

        // A parse or fill exception is swallowed, and the labels stay with blank values.
        try {
            mDismissionApplicationValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentDismissApplicationValue.class);
            initData();
        } catch (Exception e) {

        }
        return rootView;
    }

    private void initView() {
        // getDimension returns a float in pixels; the cast drops the fraction, so 8.75 becomes 8.
        int marginTop = (int) mContext.getResources().getDimension(R.dimen.margin_small );
        int width = 0;
        for (int i = 0; i < mTitles.length; i++) {
            // Inflating against mllContent without attaching gives LinearLayout params, which
            // addMarginTop relies on.
            View itemView = mLayoutInflator.inflate(R.layout.form_oa_common_component_view_item, mllContent, (boolean) false);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);

            tvTitle.setText(mTitles[i] + "：");

            mTvTitles[i] = tvTitle;
            mTvValues[i] = tvValue;

            mllContent.addView(itemView);

            // The first row gets no added margin, so spacing appears only between rows.
            if (i != 0) {
                addMarginTop(marginTop, itemView);
            }

            // UNSPECIFIED measuring gives each label's natural width; the widest is then applied
            // to every label so the values line up.
            tvTitle.measure(0,0);
            if (tvTitle.getMeasuredWidth() > width) {
                width = tvTitle.getMeasuredWidth();
            }
        }

        for (TextView tv : mTvTitles) {
            tv.setWidth(width);
        }
    }

    /**
     * 设置数据
     */
    private void initData() {
        // A null parsed value throws here and is caught in createView. Applicant name and
        // dismissal time are only null-checked, so an empty string stays empty.
        String applierName = mDismissionApplicationValue.getApplierName() == null ? "" : mDismissionApplicationValue.getApplierName(); //申请人
        // TextUtils.isEmpty is true for null or zero length, so a missing department, position,
        // reason or remark shows "无" instead of a blank.
        String applierDepartment = TextUtils.isEmpty(mDismissionApplicationValue.getApplierDepartment()) ? "无" : mDismissionApplicationValue.getApplierDepartment(); //部门
        String applierJobPosition = TextUtils.isEmpty(mDismissionApplicationValue.getApplierJobPosition()) ? "无" : mDismissionApplicationValue.getApplierJobPosition(); //岗位
        String dismissTime = mDismissionApplicationValue.getDismissTime() == null ? "" : mDismissionApplicationValue.getDismissTime(); //离职时间
        String dismissReason = TextUtils.isEmpty(mDismissionApplicationValue.getDismissReason()) ? "无" : mDismissionApplicationValue.getDismissReason(); //离职原因
        String dismissRemark = TextUtils.isEmpty(mDismissionApplicationValue.getDismissRemark()) ? "无" : mDismissionApplicationValue.getDismissRemark();//备注

        // Indexes 0 to 5 follow the mTitles order.
        mTvValues[0].setText(applierName);
        mTvValues[1].setText(applierDepartment);
        mTvValues[2].setText(applierJobPosition);
        mTvValues[3].setText(dismissTime);
        mTvValues[4].setText(dismissReason);
        mTvValues[5].setText(dismissRemark);

    }


    /**
     * The cast holds because rows are inflated against mllContent; re-setting the params applies
     * the new top margin.
     */
    private void addMarginTop(int marginTop, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }
}
