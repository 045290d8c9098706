/*
 * Shows a read-only contract settlement field whose value is JSON wrapping two more JSON strings:
 * fieldValue becomes a ChargeSettledFormContractDTO and customObject becomes a DurationParamDTO.
 * createView fills three fixed label rows from denunciationReason, denunciationName and
 * denunciationTime. It then builds receivable, received and arrears total rows, choosing
 * period-based or day-based figures from costGenerationMethod. Tapping the cost-mode row opens
 * ContractListActivity with contractItemList, which createView fills with one name and date range
 * per charging item. The component stays hidden unless durationParamDTO parses and every step
 * finishes.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.property.activity.ContractListActivity;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.android.vendor.modual.workflow.model.GeneralFormFieldCustomValueDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.DurationParamDTO;
import com.taltevo.rest.contract.chargingitem.ChargingItemVariables;
import com.taltevo.rest.contract.contractFlow.ChargeSettledFormContractDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HContractChargeSettledViewerComponent extends BaseComponent {
    public LinearLayout mllCostTakeMode;
    public TextView mTvCostTakeModeTitle;
    public TextView mTvCostTakeModeValue;
    public LinearLayout mllSettlementContainer;
    /**
     * Parsed from customObject in createView. When it is null, nothing is shown and isContentEmpty
     * returns true.
     */
    public DurationParamDTO durationParamDTO;
    public HContractChargeSettledViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View componentView = mLayoutInflator.inflate(R.layout.form_component_contract_charge_settled, null, false);
        mllCostTakeMode = (LinearLayout) componentView.findViewById(R.id.ll_cost_take_mode);
        mTvCostTakeModeTitle = (TextView) componentView.findViewById(R.id.tv_cost_take_mode_title);
        mTvCostTakeModeValue = (TextView) componentView.findViewById(R.id.tv_cost_take_mode_value);
        mllSettlementContainer = (LinearLayout) componentView.findViewById(R.id.ll_settlement_container);
        // The listener reads contractItemList only when tapped, so it sees the items added later
        // in this method.
        mllCostTakeMode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ContractListActivity.actionActivity(mContext, "费用收取周期", contractItemList);
            }
        });

        // layoutIds, titleViews and valueViews are parallel arrays, and index i of each refers to
        // the same included row. Value text here may wrap onto several lines.
        for (int i = 0; i < layoutIds.length; i++) {
            int layoutId = layoutIds[i];
            View layout = componentView.findViewById(layoutId);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) layout.findViewById(R.id.tv_value);
            tvValue.setSingleLine(false);
            titleViews[i] = tvTitle;
            valueViews[i] = tvValue;
        }
        // Stays hidden until the end of the parse path; any exception thrown below leaves it
        // hidden.
        mComponentRootView.setVisibility(View.GONE);
        try {
            //费用产生方式
            Byte costGenerationMethod;
            String denunciationName;
            String denunciationReason;
            Timestamp denunciationTime;
            // Two-step parse: the field value is itself JSON holding the fieldValue and
            // customObject strings, and each string is parsed again below.
            GeneralFormFieldCustomValueDTO formFieldDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(),
                    GeneralFormFieldCustomValueDTO.class);
            String fieldValue = formFieldDTO.getFieldValue();
            String customObject = formFieldDTO.getCustomObject();
            ChargeSettledFormContractDTO chargeSettledFormContractDTO = GsonHelper.fromJson(fieldValue, ChargeSettledFormContractDTO.class);
            durationParamDTO = GsonHelper.fromJson(customObject, DurationParamDTO.class);
            // All display work below depends on durationParamDTO being present.
            if (durationParamDTO != null) {
                costGenerationMethod = chargeSettledFormContractDTO.getCostGenerationMethod();
                denunciationName = chargeSettledFormContractDTO.getDenunciationName();
                denunciationReason = chargeSettledFormContractDTO.getDenunciationReason();
                denunciationTime = chargeSettledFormContractDTO.getDenunciationTime();

                // Only method 0 selects period figures; null or any other value selects day
                // figures. For example, 0 shows "按计费周期" with the ByPeriod amounts, and 1 shows
                // "按实际天数" with the ByDay amounts.
                isPeriod = costGenerationMethod != null && costGenerationMethod == 0;
                //收取周期（按计费周期/按自然日）
                List<ChargingItemVariables> chargingPaymentTypeVariables = durationParamDTO.getChargingPaymentTypeVariables();
                //日-已欠租
                BigDecimal arrearsRentByDay = durationParamDTO.getArrearsRentByDay();
                //周期-已欠租
                BigDecimal arrearsRentByPeriod = durationParamDTO.getArrearsRentByPeriod();
                //周期-应收总额
                BigDecimal amountReceivableByPeriod = durationParamDTO.getAmountReceivableByPeriod();
                //日-应收总额
                BigDecimal amountReceivableByDay = durationParamDTO.getAmountReceivableByDay();
                //已收总额
                BigDecimal amountReceived = durationParamDTO.getAmountReceived();

                if (CollectionUtils.isNotEmpty(chargingPaymentTypeVariables)) {

                    // Each entry pairs the item name with "startTime~endTime". The end time comes
                    // from the ByPeriod or ByDay getter according to isPeriod.
                    for (ChargingItemVariables chargingItemVariables : chargingPaymentTypeVariables) {
                        String endTime;//缴费结束日期
                        if (isPeriod) {
                            endTime = chargingItemVariables.getEndTimeByPeriod();
                        } else {
                            endTime = chargingItemVariables.getEndTimeByDay();
                        }
                        String startTime = chargingItemVariables.getStartTime();//缴费开始时间
                        String name = chargingItemVariables.getChargingItemName();
                        contractItemList.add(new ContractItem(name, startTime + "~" + endTime));
                    }
                }

                //已欠租
                String arrearsRentByDayValue;
                // Each amount becomes text, with null shown as "0". The chosen amounts get the "￥"
                // prefix further down.
                if (arrearsRentByDay == null) {
                    arrearsRentByDayValue = String.valueOf(0);
                } else {
                    arrearsRentByDayValue = arrearsRentByDay.toString();
                }
                String arrearsRentByPeriodValue;
                if (arrearsRentByPeriod == null) {
                    arrearsRentByPeriodValue = String.valueOf(0);
                } else {
                    arrearsRentByPeriodValue = arrearsRentByPeriod.toString();
                }

                //日-应收总额
                String amountReceivableByDayValue;
                if (amountReceivableByDay == null) {
                    amountReceivableByDayValue = String.valueOf(0);
                } else {
                    amountReceivableByDayValue = amountReceivableByDay.toString();
                }
                String amountReceivableByPeriodValue;
                if (amountReceivableByPeriod == null) {
                    amountReceivableByPeriodValue = String.valueOf(0);
                } else {
                    amountReceivableByPeriodValue = amountReceivableByPeriod.toString();
                }


                //已收总额
                String amountReceivedValue;
                if (amountReceived == null) {
                    amountReceivedValue = String.valueOf(0);
                } else {
                    amountReceivedValue = amountReceived.toString();
                }

                titleViews[0].setText("约退原因");
                valueViews[0].setText(TextUtils.isEmpty(denunciationReason) ? "无" : denunciationReason);

                titleViews[1].setText("约退经办人");

                valueViews[1].setText(TextUtils.isEmpty(denunciationName) ? "无" : denunciationName);


                titleViews[2].setText("约退时间");
                // A null or non-positive timestamp shows "无". Any other value is converted to
                // java.sql.Date and formatted by DateUtils.changeDate2String1.
                valueViews[2].setText(denunciationTime != null && denunciationTime.getTime() > 0 ?
                        DateUtils.changeDate2String1(new Date(denunciationTime.getTime())) : "无");

                // Cleared so that the container holds only the three rows built here.
                mllSettlementContainer.removeAllViews();

                // Rows are added now with titles only. Their values are set after the period/day
                // choice below, by looking up each value view again.
                View itemViewYsze = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, mllSettlementContainer, false);
                TextView tvTitle = (TextView) itemViewYsze.findViewById(R.id.tv_title);
                TextView tvValue = (TextView) itemViewYsze.findViewById(R.id.tv_value);
                tvValue.setSingleLine(true);
                tvTitle.setText("应收总额");
                mllSettlementContainer.addView(itemViewYsze);
                addLine(mllSettlementContainer);

                View itemViewYsz = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, mllSettlementContainer, false);
                tvTitle = (TextView) itemViewYsz.findViewById(R.id.tv_title);
                tvValue = (TextView) itemViewYsz.findViewById(R.id.tv_value);
                tvValue.setSingleLine(true);
                tvTitle.setText("已收总额");
                mllSettlementContainer.addView(itemViewYsz);
                addLine(mllSettlementContainer);

                View itemViewQS = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, mllSettlementContainer, false);
                tvTitle = (TextView) itemViewQS.findViewById(R.id.tv_title);
                tvValue = (TextView) itemViewQS.findViewById(R.id.tv_value);
                tvValue.setSingleLine(true);
                tvTitle.setText("欠费总额");
                // No divider follows the last row, so lines appear only between rows.
                mllSettlementContainer.addView(itemViewQS);

                String ysze;
                String yszys;
                String yszqs;
                String feeTitle;
                // amountReceived is the same in both branches; only the receivable and arrears
                // figures depend on the mode.
                if (isPeriod) {
                    // %1$s inserts the text unchanged, so "1200.50" becomes "￥1200.50".
                    ysze = String.format("￥%1$s", amountReceivableByPeriodValue);
                    yszys = String.format("￥%1$s", amountReceivedValue);
                    yszqs = String.format("￥%1$s", arrearsRentByPeriodValue);
                    feeTitle = "按计费周期";

                } else {
                    feeTitle = "按实际天数";
                    //应收总额
                    ysze = String.format("￥%1$s", amountReceivableByDayValue);
                    yszys = String.format("￥%1$s", amountReceivedValue);
                    yszqs = String.format("￥%1$s", arrearsRentByDayValue);
                }
                mTvCostTakeModeTitle.setText("费用收取方式");
                mTvCostTakeModeValue.setText(feeTitle);
                //应收总额
                tvValue = (TextView) itemViewYsze.findViewById(R.id.tv_value);
                tvValue.setText(ysze);

                //已收总额
                tvValue = (TextView) itemViewYsz.findViewById(R.id.tv_value);
                tvValue.setText(yszys);
                //欠费总额
                tvValue = (TextView) itemViewQS.findViewById(R.id.tv_value);
                tvValue.setText(yszqs);
                // Reached only when every step above has succeeded.
                mComponentRootView.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return componentView;
    }

    /**
     * Appended to on each createView pass and handed to ContractListActivity when the cost-mode
     * row is tapped.
     */
    public List<ContractItem> contractItemList = new ArrayList<>();


    /**
     * Three fixed rows. The loop in createView indexes all three arrays by the layoutIds index, so
     * their lengths must match.
     */
    public int[] layoutIds = {R.id.layout_component_1, R.id.layout_component_2, R.id.layout_component_3};
    public TextView[] titleViews = new TextView[3];
    public TextView[] valueViews = new TextView[3];

    // 添加一条分割线，每条视图之间用此分割线分隔
    private void addLine(ViewGroup parent) {
        View convertView = mLayoutInflator.inflate(R.layout.divider, parent, false);
        parent.addView(convertView);
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_xl);
        params.rightMargin = params.leftMargin;
        convertView.setLayoutParams(params);
    }

    /**
     * Set in createView from costGenerationMethod; it is true only when that value equals 0.
     */
    public boolean isPeriod;

    @Override
    public int getTitleViewWidth() {
        // Uses the cost-mode title as this component's title for width alignment, with measure(0,
        // 0) giving its natural width. createView must run first, because that is where the view
        // is bound.
        mTvCostTakeModeTitle.measure(0, 0);
        return mTvCostTakeModeTitle.getMeasuredWidth();
    }


    @Override
    public boolean isContentEmpty() {
        // Empty means customObject gave no DurationParamDTO, even if the other DTO parsed.
        return durationParamDTO == null;
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        mTvCostTakeModeTitle.setWidth(width);
    }
}
