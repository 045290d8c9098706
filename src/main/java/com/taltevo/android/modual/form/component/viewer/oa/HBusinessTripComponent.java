/*
 * Renders a read-only business trip block in a form, with three label/value rows for start time,
 * end time and duration in days. createView inflates the container and initView adds one row per
 * title with aligned label widths. The field's JSON value is parsed into a
 * ComponentBusinessTripValue, which feeds initData. Each value view's index matches the position
 * of its title in mTitles.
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
import com.taltevo.rest.enterpriseApproval.ComponentBusinessTripValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

/**
 * 出差申请的表单模块
 */

public class HBusinessTripComponent extends BaseComponent {
    public LinearLayout mllContent;
    public TextView[] mTvTitles;
    public TextView[] mTvValues;

    public String[] mTitles = {
            "开始时间",
            "结束时间",
            "出差时长",
    };
    public ComponentBusinessTripValue mBusinessTripValue;

    public HBusinessTripComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO fieldDTO) {
        super(context, controller, fieldDTO);
        mTvTitles = new TextView[mTitles.length];
        mTvValues = new TextView[mTitles.length];
    }

    @Override
    public View createView() {
        View rootView = mLayoutInflator.inflate(R.layout.form_component_oa_common_horizontal, null, (boolean) false);
        mllContent = rootView.findViewById(R.id.ll_content);

        initView();

        // A failure in parsing or filling is swallowed, so the block still shows its labels.
        try {
            mBusinessTripValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponentBusinessTripValue.class);
            initData();
        } catch (Exception e) {

        }
        return rootView;
    }

    private void initView() {
        int marginTop = (int) mContext.getResources().getDimension(R.dimen.margin_small) ;
        int width = 0;
        for (int i = 0; i < mTitles.length; i++) {
            View itemView = mLayoutInflator.inflate(R.layout.form_oa_common_component_view_item, mllContent, (boolean) false);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);

            tvTitle.setText(mTitles[i] + "：");

            mTvTitles[i] = tvTitle;
            mTvValues[i] = tvValue;

            mllContent.addView(itemView);

            // Spacing goes between rows only; the first row gets no extra margin.
            if (i != 0) {
                addMarginTop(marginTop, itemView);
            }

            // Unspecified measure specs give the label's natural width; after the loop, every
            // label takes the widest width so the values align.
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

        // If the parsed value is null, this first getter throws and createView's catch ends the
        // fill, leaving all values blank.
        String startTime = mBusinessTripValue.getStartTime() == null ? "" : mBusinessTripValue.getStartTime();
        String endTime = mBusinessTripValue.getEndTime() == null ? "" : mBusinessTripValue.getEndTime();
        // The int 0 and the Double result promote to double, so a null duration yields 0.0.
        Double duration = mBusinessTripValue.getDuration() == null ? 0 : mBusinessTripValue.getDuration();

        mTvValues[0].setText(startTime);
        mTvValues[1].setText(endTime);
        // Double concatenation prints a decimal: 2.5 gives "2.5天", 3 gives "3.0天" and a null
        // duration gives "0.0天".
        mTvValues[2].setText(duration+"天");

    }

    /**
     * The cast holds because rows are inflated against mllContent; setting the params again
     * applies the changed margin.
     */
    private void addMarginTop(int marginTop, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }
}
