/*
 * Returns the charging item list along with a defaultStatus byte that is 1 or 0 per the class doc.
 * The list may be null or empty, and the class performs no checks. Unlike most classes in this
 * package, it has no JSON toString.
 */
package com.taltevo.rest.asset;

import java.util.List;

/**
 * <ul>
 * <li>list: 收费项列表 ChargingItemDTO</li>
 * <li>defaultStatus: 默认eh_payment_bill_groups是否为空 1是 0否</li>
 * </ul>
 */
public class ListAllChargingItemsResponse {

    public List<ChargingItemDTO> list;
    public Byte defaultStatus;

    public Byte getDefaultStatus() {
        return defaultStatus;
    }

    public List<ChargingItemDTO> getList() {
        return list;
    }

    public void setDefaultStatus(Byte defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setList(List<ChargingItemDTO> list) {
        this.list = list;
    }
}
