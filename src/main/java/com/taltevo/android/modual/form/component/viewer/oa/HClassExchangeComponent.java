/*
 * Displays a read-only shift exchange block in a form: the other party, the exchange date and a
 * sentence describing both shifts after the swap. createView inflates the container and initView
 * adds one aligned label/value row per title. The field's JSON value is then parsed into a
 * ComponetExchangeValue, whose ExchangeTargetDTO supplies initData. Each value view sits at the
 * index of its title in mTitles.
 */
package com.taltevo.android.modual.form.component.viewer.oa;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponetExchangeValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;

/**
 * 表单：换班
 */

public class HClassExchangeComponent extends BaseComponent {

    public LinearLayout mllContent;

    public TextView[] mTvTitles;
    public TextView[] mTvValues;
    public ComponetExchangeValue mExchangeValue;

    /**
     * Display order of the rows; initData writes values at these same indexes.
     */
    public String[] mTitles = {
            "换班对象",
            "换班日期",
            "换班后",
    };

    public HClassExchangeComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO fieldDTO) {
        super(context, controller, fieldDTO);

        mTvTitles = new TextView[mTitles.length];
        mTvValues = new TextView[mTitles.length];
    }

    @Override
    public View createView() {
        View rootView = mLayoutInflator.inflate(R.layout.form_component_oa_common_horizontal, null, (boolean) false);
        mllContent = rootView.findViewById(R.id.ll_content);

        initView();

        // Any parsing or fill error is swallowed, so the three labels stay with empty values.
        try {
            mExchangeValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), ComponetExchangeValue.class);
            initData();
        } catch (Exception e) {

        }
        return rootView;
    }

    private void initView() {
        int marginTop = (int) mContext.getResources().getDimension(R.dimen.margin_small);
        int width = 0;
        for (int i = 0; i < mTitles.length; i++) {
            View itemView = mLayoutInflator.inflate(R.layout.form_oa_common_component_view_item, mllContent, (boolean) false);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);

            tvTitle.setText(mTitles[i] + "：");

            mTvTitles[i] = tvTitle;
            mTvValues[i] = tvValue;

            mllContent.addView(itemView);

            // Only rows after the first get the margin_small top margin.
            if (i != 0) {
                addMarginTop(marginTop, itemView);
            }

            // Each label is measured at its natural width, and the widest is applied to all labels
            // below so that the value column starts at one position.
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

        // A null mExchangeValue makes this call throw, which createView catches; a null target
        // returns early and leaves the values blank.
        ExchangeTargetDTO targetDTO = mExchangeValue.getExchangeVal();
        if (targetDTO == null) {
            return;
        }

        // A missing date becomes 0L before DateUtils.changeDateStringCN formats it.
        Long exchangeDate = targetDTO.getExchangeDate() == null ? 0L : targetDTO.getExchangeDate();
        // Missing names and rule names become "" so none of them prints as "null".
        String requestName = targetDTO.getRequestContactName() == null ? "" : targetDTO.getRequestContactName();
        String requestTimeName = targetDTO.getRequestTimeRuleName() == null ? "" : targetDTO.getRequestTimeRuleName();
        String targetName = targetDTO.getTargetContactName() == null ? "" : targetDTO.getTargetContactName();
        String targetTimeName = targetDTO.getTargetTimeRuleName() == null ? "" : targetDTO.getTargetTimeRuleName();

        mTvValues[0].setText(targetName);
        mTvValues[1].setText(DateUtils.changeDateStringCN(exchangeDate));
        // Positional arguments let names repeat: with requester A on rule X and target B on rule
        // Y, the text reads A "X" 变为 "Y"，B "Y" 变为 "X", showing each person taking the other's
        // rule.
        mTvValues[2].setText(String.format("%1$s \"%2$s\" 变为 \"%3$s\"，%4$s \"%5$s\" 变为 \"%6$s\"", requestName, requestTimeName, targetTimeName, targetName, targetTimeName, requestTimeName));

    }


    /**
     * Requires LinearLayout params, which rows have because they are inflated against mllContent.
     */
    private void addMarginTop(int marginTop, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }
}
