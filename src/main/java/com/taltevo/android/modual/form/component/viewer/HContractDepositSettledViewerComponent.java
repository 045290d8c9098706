/*
 * Shows a read-only contract deposit field whose value is JSON for a
 * ListContractDepositApprovalResponse. createView parses it and adds one tappable row per deposit
 * approval, with dividers between rows. Each row shows the charging item name and either the
 * refundable amount or a not-refundable label, and opens ContractDepositSettledActivity for its
 * approval. The root stays hidden unless the list is non-empty and building finishes. mTitleView
 * keeps the last row's title, which the width and emptiness overrides use.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.property.activity.ContractDepositSettledActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.deposit.ContractDepositApprovalDTO;
import com.taltevo.rest.contract.deposit.ListContractDepositApprovalResponse;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HContractDepositSettledViewerComponent extends BaseComponent {
    /**
     * Holds the approval rows and the dividers between them; it is cleared before rows are added.
     */
    public LinearLayout mllContainer;

    public HContractDepositSettledViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        View componentView = mLayoutInflator.inflate(R.layout.form_component_contract_deposit_settled, null, false);
        mllContainer = (LinearLayout) componentView.findViewById(R.id.ll_container);
        TextView tvTitle = (TextView) componentView.findViewById(R.id.tv_title);
        // Hidden first; only a non-empty, fully built list makes it visible again.
        mComponentRootView.setVisibility(View.GONE);
        try {
            String fieldValue = mFormFieldDTO.getFieldValue();
            tvTitle.setText(mFieldName == null ? "" : mFieldName);
            List<ContractDepositApprovalDTO> contractDepositApprovalDTOS;
            ListContractDepositApprovalResponse contractDepositApprovalResponse = GsonHelper.fromJson(fieldValue, ListContractDepositApprovalResponse.class);
            // Cleared before the null check, so a null or empty parse leaves the container with no
            // rows.
            mllContainer.removeAllViews();
            if (contractDepositApprovalResponse != null) {
                if (CollectionUtils.isNotEmpty(contractDepositApprovalResponse.getContractDepositApprovals())) {
                    contractDepositApprovalDTOS = contractDepositApprovalResponse.getContractDepositApprovals();
                    List<View> itemViews = getItemViews(mllContainer, contractDepositApprovalDTOS);
                    for (int i = 0; i < itemViews.size(); i++) {
                        View itemView = itemViews.get(i);
                        mllContainer.addView(itemView);
                        // Dividers go only between rows, never after the last one.
                        if (i != itemViews.size() - 1) {
                            addLine(mllContainer);
                        }
                    }
                    mComponentRootView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return componentView;
    }

    // 添加一条分割线，每条视图之间用此分割线分隔
    private void addLine(ViewGroup parent) {
        // Inflating against parent yields parent-typed params. The cast below needs parent to be a
        // LinearLayout, which mllContainer is.
        View convertView = mLayoutInflator.inflate(R.layout.divider, parent, false);
        parent.addView(convertView);
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_xl);
        params.rightMargin = params.leftMargin;
        convertView.setLayoutParams(params);
    }

    /**
     * 事项
     *
     * @param parentView
     * @param contractDepositApprovalDTOS
     * @return
     */
    private List<View> getItemViews(ViewGroup parentView, List<ContractDepositApprovalDTO> contractDepositApprovalDTOS) {
        // Returns one row per approval, in list order.
        List<View> itemViews = new ArrayList<>();
        for (int i = 0; i < contractDepositApprovalDTOS.size(); i++) {
            final ContractDepositApprovalDTO contractDepositApprovalDTO = contractDepositApprovalDTOS.get(i);
            String chargingItemName = contractDepositApprovalDTO.getChargingItemName() == null ? "无" : contractDepositApprovalDTO.getChargingItemName();
            BigDecimal amountCanRefund = contractDepositApprovalDTO.getAmountCanRefund() == null ? new BigDecimal(0) : contractDepositApprovalDTO.getAmountCanRefund();

            String value;
            // Only a refundFlag of 1 shows the amount, which is "￥0" when amountCanRefund is null.
            // A null flag or any other value shows the do_not_retreat label whatever the amount
            // is.
            if (contractDepositApprovalDTO.getRefundFlag() != null && contractDepositApprovalDTO.getRefundFlag() == 1) {//可退
                value = "￥" + amountCanRefund.toString();
            } else {//不可退
                value = mContext.getString(R.string.do_not_retreat);
            }

            View itemView = mLayoutInflator.inflate(R.layout.component_viewer_contract_arrow, parentView, false);
            // Overwritten per row, so after the loop it holds the last row's title, which the
            // overrides below use.
            mTitleView = (TextView) itemView.findViewById(R.id.tv_cost_take_mode_title);
            TextView tvValue = (TextView) itemView.findViewById(R.id.tv_cost_take_mode_value);
            mTitleView.setText(chargingItemName);
            tvValue.setText(value);
            // Each listener captures its own final DTO and name, so a tap opens the detail screen
            // for that row's approval.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ContractDepositSettledActivity.actionActivity(mContext, chargingItemName, contractDepositApprovalDTO);

                }
            });
            itemViews.add(itemView);
        }
        return itemViews;

    }

    public TextView mTitleView;

    @Override
    public int getTitleViewWidth() {
        if (mTitleView != null) {
            // measure(0, 0) uses UNSPECIFIED specs, so the result is the title's natural text
            // width.
            mTitleView.measure(0, 0);
            return mTitleView.getMeasuredWidth();
        }
        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        // Only the last row's title receives the shared width.
        if (mTitleView != null) {
            mTitleView.setWidth(width);
        }
    }
    @Override
    public boolean isContentEmpty() {
        // No row was built, so the field counts as empty.
        if (mTitleView == null) {
            return true;
        }
        return super.isContentEmpty();
    }

}
