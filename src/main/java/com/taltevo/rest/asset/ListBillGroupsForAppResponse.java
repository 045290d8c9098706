/*
 * Carries the bill groups shown in the app, using the same ListBillGroupsDTO element type as the
 * list-all response; toString renders it as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

/***
 * 获取App端账单组信息
 */
public class ListBillGroupsForAppResponse {
    public List<ListBillGroupsDTO> billGroupsDTOs;

    public List<ListBillGroupsDTO> getBillGroupsDTOs() {
        return billGroupsDTOs;
    }

    public void setBillGroupsDTOs(List<ListBillGroupsDTO> billGroupsDTOs) {
        this.billGroupsDTOs = billGroupsDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
