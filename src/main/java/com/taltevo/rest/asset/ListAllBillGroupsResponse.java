/*
 * Response listing the bill groups together with a defaultStatus byte which, per the class doc,
 * tells whether the default bill group table is empty. There is no toString override, so printing
 * it shows Object's default form rather than JSON.
 */
package com.taltevo.rest.asset;

import java.util.List;

/**
 * <ul>
 * <li>list: 账单组列表 ListBillGroupsDTO</li>
 * <li>defaultStatus: 默认eh_payment_bill_groups是否为空 1是 0否</li>
 * </ul>
 */
public class ListAllBillGroupsResponse {

    public List<ListBillGroupsDTO> list;
    public Byte defaultStatus;

    public Byte getDefaultStatus() {
        return defaultStatus;
    }

    public List<ListBillGroupsDTO> getList() {
        return list;
    }

    public void setDefaultStatus(Byte defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setList(List<ListBillGroupsDTO> list) {
        this.list = list;
    }
}
