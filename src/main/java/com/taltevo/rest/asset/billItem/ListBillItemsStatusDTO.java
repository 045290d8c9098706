/*
 * Groups the ListBillItemsDTO rows to display in a single list, with one plain getter and one
 * plain setter.
 */
package com.taltevo.rest.asset.billItem;

import java.util.List;

/**
 * <p>Description: 要显示的账单明细</p>
 * <li>billItemsDTOS: 账单明细集合</li>
 */
public class ListBillItemsStatusDTO {
    public List<ListBillItemsDTO> billItemsDTOS;

    public List<ListBillItemsDTO> getBillItemsDTOS() {
        return billItemsDTOS;
    }

    public void setBillItemsDTOS(List<ListBillItemsDTO> billItemsDTOS) {
        this.billItemsDTOS = billItemsDTOS;
    }
}
