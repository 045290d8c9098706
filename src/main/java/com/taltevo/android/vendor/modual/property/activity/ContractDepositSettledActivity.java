/*
 * Builds the rows for one contract deposit settlement and hands them to ContractListActivity. The
 * rows are four amounts, then one row per deduction, then the deduction note. It also holds the
 * package-level money formatter that AssetDepositSettledActivity reuses.
 */
package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;

import com.taltevo.rest.contract.deposit.ContractDepositApprovalDTO;
import com.taltevo.rest.contract.deposit.ContractDepositDeductionDetailDTO;
import com.taltevo.android.vendor.modual.property.model.ContractItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the settlement of one contract deposit (amounts and deductions) as a contract list.
 */
public class ContractDepositSettledActivity {

    public static void actionActivity(Context context, String chargingItemName, ContractDepositApprovalDTO dto) {
        List<ContractItem> items = new ArrayList<>();
        if (dto != null) {
            items.add(new ContractItem("已收金额", money(dto.getAmountReceived())));
            items.add(new ContractItem("待扣金额", money(dto.getAmountToDeduct())));
            items.add(new ContractItem("待退金额", money(dto.getAmountToRefund())));
            items.add(new ContractItem("可退金额", money(dto.getAmountCanRefund())));
            if (dto.getContractDepositDeductionDetails() != null) {
                for (ContractDepositDeductionDetailDTO detail : dto.getContractDepositDeductionDetails()) {
                    items.add(new ContractItem(detail.getChargingItemName(), money(detail.getDeductionAmount())));
                }
            }
            // The note row is always last and is added even when the note is null.
            items.add(new ContractItem("扣款说明", dto.getDeductContent()));
        }
        ContractListActivity.actionActivity(context, chargingItemName, items);
    }

    /**
     * Package-private so the sibling launcher can share it. A null amount becomes zero, and
     * toString keeps the amount's own scale, so 12.5 shows with one decimal after the currency
     * sign rather than being padded to two.
     */
    static String money(BigDecimal amount) {
        return "￥" + (amount == null ? BigDecimal.ZERO : amount).toString();
    }
}
