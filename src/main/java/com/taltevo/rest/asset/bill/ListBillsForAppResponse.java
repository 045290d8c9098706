/*
 * Wraps one list of ListBillsDTO for a response; toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBillsForAppResponse {
    @ItemType(ListBillsDTO.class)
    public List<ListBillsDTO> bills;


    public List<ListBillsDTO> getBills() {
        return bills;
    }

    public void setBills(List<ListBillsDTO> bills) {
        this.bills = bills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
