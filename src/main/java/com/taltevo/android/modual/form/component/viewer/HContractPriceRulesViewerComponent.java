/*
 * Shows a contract's charging items as a list of tappable rows under a title, and keeps the whole
 * component hidden unless at least one item exists. createView decodes the field value as JSON
 * into a custom-value wrapper, then decodes that wrapper's custom object as contract detail JSON.
 * It then builds one row per charging item, with dividers between rows, and tapping a row opens
 * the price-rule screen for that item. The title view of the last row built is kept in a field and
 * used by the empty check and by title-width measuring, so those calls give meaningful results
 * only after createView.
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
import com.taltevo.android.vendor.modual.property.activity.ContractPriceRuleActivity;
import com.taltevo.android.vendor.modual.workflow.model.GeneralFormFieldCustomValueDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.ContractDetailDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HContractPriceRulesViewerComponent extends BaseComponent {
    /**
     * Each getItemView call overwrites this field, so after createView it points at the last row's
     * title. It stays null when no row was built, and isContentEmpty treats that as empty.
     */
    public TextView mTitleView;

    public HContractPriceRulesViewerComponent(Context context, FormLayoutController container, GeneralFormFieldDTO formFieldDTO) {
        super(context, container, formFieldDTO);
    }

    @Override
    public View createView() {
        LinearLayout contentView = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_contract_price_rules, null, false);
        LinearLayout llContainer = contentView.findViewById(R.id.ll_container);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);

        //有收费项时才显示
        mComponentRootView.setVisibility(View.GONE);
        try {
            String fieldValue = mFormFieldDTO.getFieldValue();

            tvTitle.setText(mFieldName == null ? "" : mFieldName);

            // Two-stage decode: the field value holds a wrapper whose custom object is itself
            // contract detail JSON. Any exception here, including a null wrapper reaching
            // getCustomObject, lands in the catch and leaves the component hidden.
            GeneralFormFieldCustomValueDTO customValueDTO = GsonHelper.fromJson(fieldValue, GeneralFormFieldCustomValueDTO.class);
            ContractDetailDTO contractDetailDTO = GsonHelper.fromJson(customValueDTO.getCustomObject(), ContractDetailDTO.class);
            llContainer.removeAllViews();
            if(contractDetailDTO != null && CollectionUtils.isNotEmpty(contractDetailDTO.getChargingItems())) {
                List<View> itemViews = getItemViews(llContainer, contractDetailDTO.getChargingItems());
                // Dividers go between rows only: three items give item, divider, item, divider,
                // item, which is five children with no trailing divider.
                for (int i = 0; i < itemViews.size(); i++) {
                    llContainer.addView(itemViews.get(i));
                    if (i != itemViews.size() - 1) {
                        addLine(llContainer);
                    }
                }
                mComponentRootView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    // 获取子项
    private List<View> getItemViews(View parent, List<ContractChargingItemDTO> dtoList) {
        // Rows are built in list order. The name and the item are captured as finals, so each
        // row's click opens the screen for its own item. A null name is both shown and passed on
        // as the literal fallback.
        List<View> itemViews = new ArrayList<>();
        for (int i = 0; i < dtoList.size(); i++) {
            final ContractChargingItemDTO dto = dtoList.get(i);
            final String chargingItemName = dto.getChargingItemName() == null ? "无" : dto.getChargingItemName();
            View view = getItemView(parent, chargingItemName, "");
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ContractPriceRuleActivity.actionActivity(mContext, chargingItemName, dto);
                }
            });
            itemViews.add(view);
        }
        return itemViews;
    }

    // 获取单个子项的view
    private View getItemView(View parent, String title, String content) {
        // Inflates against the parent with attachToRoot false, so the row gets layout params from
        // the container without being added yet; the caller adds it. This call also replaces
        // mTitleView.
        View itemView = mLayoutInflator.inflate(R.layout.component_viewer_contract_arrow, (ViewGroup) parent, false);
        mTitleView = (TextView) itemView.findViewById(R.id.tv_cost_take_mode_title);
        TextView tvContent = (TextView) itemView.findViewById(R.id.tv_cost_take_mode_value);
        mTitleView.setText(title);
        tvContent.setText(content);
        return itemView;
    }

    private void addLine(ViewGroup viewGroup) {
        // Passing the parent lets the inflater produce LinearLayout params, which the cast below
        // relies on.
        View line = mLayoutInflator.inflate(R.layout.divider, viewGroup, false);
        viewGroup.addView(line);
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) line.getLayoutParams());
        // The margin_xl dimension comes back in pixels as a float, is truncated to int and used on
        // both sides, so the divider is inset equally. setLayoutParams then reapplies the changed
        // params.
        layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_xl);
        layoutParams.rightMargin = layoutParams.leftMargin;
        line.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isContentEmpty() {
        // No row exists when the contract had no charging items or parsing failed, so the field
        // counts as empty without asking the base class.
        if (mTitleView == null) {
            return true;
        }
        return super.isContentEmpty();
    }

    @Override
    public int getTitleViewWidth() {
        if (mTitleView != null) {
            // Measuring with 0 for both specs means an unspecified size, so the measured width is
            // the title's natural, unconstrained width.
            mTitleView.measure(0, 0);
            return mTitleView.getMeasuredWidth();
        }
        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        // Only the last row's title receives the width, since that is the only row title held in a
        // field.
        if (null != mTitleView) {
            mTitleView.setWidth(width);
        }
    }
}
