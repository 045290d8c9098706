/*
 * Shows a read-only form field whose value is JSON for a deposit settlement. createView parses it,
 * builds one tappable row per deduction scheme, then adds a block with two totals. getItemViews
 * fills mDeductedAmount and mRefundedAmount while it builds the rows, so addAllAmountView must run
 * after it. The component root stays hidden unless the parsed list is non-empty; any exception
 * during parsing or building also leaves it hidden. mTitleView ends up holding the last row's
 * title, and the title-width and emptiness overrides read that view.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.property.activity.AssetDepositSettledActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.asset.AssetDepositDeductionSchemeDTO;
import com.taltevo.rest.asset.DepositSettledFormFieldValueDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HAssetDepositSettledViewerComponent extends BaseComponent {

    /**
     * Receives the item rows, the dividers and the totals block; it is filled only inside
     * createView.
     */
    public LinearLayout mllContainer; //费项容器

    public HAssetDepositSettledViewerComponent(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    /**
     * Sum of amountToDeduct over all schemes, counting null as 0. It is reset to zero at the start
     * of each getItemViews call.
     */
    public BigDecimal mDeductedAmount; //待抵扣总额

    /**
     * Sum of amountToRefund, built the same way as mDeductedAmount; each row displays
     * amountCanRefund instead, so the rows need not add up to this total.
     */
    public BigDecimal mRefundedAmount; //待退款总额

    @Override
    public View createView() {
        View componentView = mLayoutInflator.inflate(R.layout.form_component_asset_deposit_settled, null, false);
        mllContainer = (LinearLayout) componentView.findViewById(R.id.ll_container);
        TextView tvTitle = (TextView) componentView.findViewById(R.id.tv_title);
        // Hidden first so that a missing, unparsable or empty value shows nothing; only the
        // success path below makes it visible again.
        mComponentRootView.setVisibility(View.GONE);
        try {
            String fieldValue = mFormFieldDTO.getFieldValue();
            tvTitle.setText(mFieldName == null ? "" : mFieldName);

            DepositSettledFormFieldValueDTO depositSettledFormFieldValueDTO = GsonHelper.fromJson(fieldValue, DepositSettledFormFieldValueDTO.class);
            // A null parse result skips all row building, and the root stays hidden.
            if (depositSettledFormFieldValueDTO != null) {
                if (CollectionUtils.isNotEmpty(depositSettledFormFieldValueDTO.getDepositApprovalInfoDTOList())) {
                    List<AssetDepositDeductionSchemeDTO> assetDepositDeductionSchemeDTOS = depositSettledFormFieldValueDTO.getDepositApprovalInfoDTOList();
                    // This call also computes the two totals that addAllAmountView prints, so it
                    // must come before that call.
                    List<View> itemViews = getItemViews(mllContainer, assetDepositDeductionSchemeDTOS);
                    for (int i = 0; i < itemViews.size(); i++) {
                        View itemView = itemViews.get(i);
                        mllContainer.addView(itemView);
                        // Dividers go only between rows: three rows give row, line, row, line,
                        // row. The totals block adds its own gap after them.
                        if (i != itemViews.size() - 1) {
                            addLine(mllContainer);
                        }
                    }
                    // Appends an 8dp gap, the deducted total, a line, the refunded total and a
                    // final line.
                    addAllAmountView(mllContainer);
                    mComponentRootView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return componentView;
    }

    /**
     * 事项
     *
     * @param parentView
     * @param assetDepositDeductionSchemeDTOS
     * @return
     */
    private List<View> getItemViews(ViewGroup parentView, List<AssetDepositDeductionSchemeDTO> assetDepositDeductionSchemeDTOS) {
        // Returns the rows in list order and resets both totals first. Example: amountToDeduct
        // values of 100 and null give mDeductedAmount 100, because null is read as 0.
        List<View> itemViews = new ArrayList<>();
        mDeductedAmount = new BigDecimal(0);
        mRefundedAmount = new BigDecimal(0);
        for (int i = 0; i < assetDepositDeductionSchemeDTOS.size(); i++) {
            final AssetDepositDeductionSchemeDTO assetDepositDeductionSchemeDTO = assetDepositDeductionSchemeDTOS.get(i);
            // A null name shows as "无", both on the row and in the detail screen that the row
            // opens.
            String chargingItemName = assetDepositDeductionSchemeDTO.getChargingItemName() == null ? "无" : assetDepositDeductionSchemeDTO.getChargingItemName();
            BigDecimal amountCanRefund = assetDepositDeductionSchemeDTO.getAmountCanRefund() == null ? new BigDecimal(0) : assetDepositDeductionSchemeDTO.getAmountCanRefund();
            BigDecimal amountToDeduct = assetDepositDeductionSchemeDTO.getAmountToDeduct() == null ? new BigDecimal(0) : assetDepositDeductionSchemeDTO.getAmountToDeduct();
            BigDecimal amountToRefund = assetDepositDeductionSchemeDTO.getAmountToRefund() == null ? new BigDecimal(0) : assetDepositDeductionSchemeDTO.getAmountToRefund();
            // BigDecimal add keeps scale, so 1.50 plus 2 gives 3.50 in the total text.
            mDeductedAmount = mDeductedAmount.add(amountToDeduct);
            mRefundedAmount = mRefundedAmount.add(amountToRefund);
            String value;
            // Any positive amount, including one between 0 and 1 such as 0.50, shows as
            // refundable.
            if (amountCanRefund.compareTo(BigDecimal.ZERO) > 0) {
                value = "￥" + amountCanRefund.toString();
            } else {//不可退
                // A zero, negative or null can-refund amount lands here and shows the
                // do_not_retreat string.
                value = mContext.getString(R.string.do_not_retreat);
            }

            View itemView = mLayoutInflator.inflate(R.layout.component_viewer_contract_arrow, parentView, false);
            // Overwritten on every pass, so after the loop it refers to the last row's title. That
            // single view drives width alignment and isContentEmpty.
            mTitleView = (TextView) itemView.findViewById(R.id.tv_cost_take_mode_title);
            TextView tvValue = (TextView) itemView.findViewById(R.id.tv_cost_take_mode_value);
            mTitleView.setText(chargingItemName);
            tvValue.setText(value);
            // Each listener captures its own final DTO and name, so tapping a row opens
            // AssetDepositSettledActivity with that row's scheme.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    AssetDepositSettledActivity.actionActivity(mContext, chargingItemName, assetDepositDeductionSchemeDTO);
                }
            });
            itemViews.add(itemView);
        }
        return itemViews;

    }

    private void addAllAmountView(LinearLayout parentView) {
        // The gap visually separates the item rows from the totals that follow.
        addGapLine(parentView);
        View itemView = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, parentView, false);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        tvValue.setSingleLine(true);
        tvTitle.setText(R.string.amount_to_be_deducted);
        tvValue.setText("￥" + mDeductedAmount.toString());
        parentView.addView(itemView);
        addLine(parentView);

        itemView = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, parentView, false);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        tvValue.setSingleLine(true);
        tvTitle.setText(R.string.amount_to_be_refunded);
        tvValue.setText("￥" + mRefundedAmount.toString());
        parentView.addView(itemView);
        addLine(parentView);

    }

    private void addGapLine(ViewGroup parent) {
        // A plain ImageView used only as a colored filler. Its width fills the parent and its
        // height is 8dp converted to pixels by DensityUtils.dp2px.
        ImageView view = new ImageView(mContext);
        view.setBackgroundResource(R.color.activity_bg);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.dp2px(mContext, 8));
        parent.addView(view, lp);
    }

    // 添加一条分割线，每条视图之间用此分割线分隔
    private void addLine(ViewGroup parent) {
        // Inflating against parent yields parent-typed layout params. The cast below depends on
        // parent being a LinearLayout, as mllContainer is at every call here.
        View convertView = mLayoutInflator.inflate(R.layout.divider, parent, false);
        parent.addView(convertView);
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        // Both sides take the margin_xl dimension, so the divider is inset equally left and right.
        params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_xl);
        params.rightMargin = params.leftMargin;
        convertView.setLayoutParams(params);
    }

    public TextView mTitleView;

    @Override
    public int getTitleViewWidth() {
        if (mTitleView != null) {
            // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the title text's
            // natural width.
            mTitleView.measure(0, 0);
            return mTitleView.getMeasuredWidth();
        }
        // With no rows built, the base class title width is used instead.
        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        // Only the last row's title gets the shared width; earlier rows keep their own.
        if (mTitleView != null) {
            mTitleView.setWidth(width);
        }
    }

    @Override
    public boolean isContentEmpty() {
        // No row was built (null value, empty list or a failure before any row), so the field
        // counts as empty.
        if (mTitleView == null) {
            return true;
        }
        return super.isContentEmpty();
    }
}
