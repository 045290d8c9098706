/*
 * Response for app property payments that holds a list of brief bills ready to be paid in advance;
 * toString renders it as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 *
 * 物业缴费
 */
public class GetPrePayBillsForAppResponse {
    @ItemType(BriefBillDTO.class)
    public List<BriefBillDTO> prePayBills;

    public List<BriefBillDTO> getPrePayBills() {
        return prePayBills;
    }

    public void setPrePayBills(List<BriefBillDTO> prePayBills) {
        this.prePayBills = prePayBills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
