/*
 * Turns one asset deposit deduction scheme into label/value rows and opens them through
 * ContractListActivity, with the charging item name as the title. The fixed rows come first:
 * contract, customer and five amounts, each amount formatted by
 * ContractDepositSettledActivity.money, so a null amount shows as zero. The class extends nothing
 * and only forwards the rows.
 */
package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;

import com.taltevo.rest.asset.AssetDepositDeductionDetailDTO;
import com.taltevo.rest.asset.AssetDepositDeductionSchemeDTO;
import com.taltevo.android.vendor.modual.property.model.ContractItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the deduction scheme of one asset deposit (contract, amounts and deductions) as a contract list.
 */
public class AssetDepositSettledActivity {

    public static void actionActivity(Context context, String chargingItemName, AssetDepositDeductionSchemeDTO dto) {
        List<ContractItem> items = new ArrayList<>();
        // A null scheme still opens the list screen, just with no rows.
        if (dto != null) {
            items.add(new ContractItem("合同编号", dto.getContractNum()));
            items.add(new ContractItem("客户名称", dto.getCustomerName()));
            items.add(new ContractItem("押金余额", ContractDepositSettledActivity.money(dto.getDepositBalance())));
            items.add(new ContractItem("已收金额", ContractDepositSettledActivity.money(dto.getAmountReceived())));
            items.add(new ContractItem("待扣金额", ContractDepositSettledActivity.money(dto.getAmountToDeduct())));
            items.add(new ContractItem("待退金额", ContractDepositSettledActivity.money(dto.getAmountToRefund())));
            items.add(new ContractItem("可退金额", ContractDepositSettledActivity.money(dto.getAmountCanRefund())));
            // Deduction rows follow the fixed rows, one per detail in list order, each labelled by
            // its charging item name; a null list adds none.
            if (dto.getDeductionDetailList() != null) {
                for (AssetDepositDeductionDetailDTO detail : dto.getDeductionDetailList()) {
                    items.add(new ContractItem(detail.getChargingItemName(),
                            ContractDepositSettledActivity.money(detail.getDeductionAmount())));
                }
            }
        }
        ContractListActivity.actionActivity(context, chargingItemName, items);
    }
}
