package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;

import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.android.vendor.modual.property.model.ContractItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the price rule of one charging item of a contract as a contract list.
 */
public class ContractPriceRuleActivity {

    public static void actionActivity(Context context, String chargingItemName, ContractChargingItemDTO dto) {
        List<ContractItem> items = new ArrayList<>();
        if (dto != null) {
            // Only the charging item name is listed; a null dto gives an empty list.
            items.add(new ContractItem("收费项", dto.getChargingItemName()));
        }
        // chargingItemName becomes the list title.
        ContractListActivity.actionActivity(context, chargingItemName, items);
    }
}
