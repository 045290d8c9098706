/*
 * Carries bills in two separate lists of ListBillsDTO, settled and unsettled, each set and read on
 * its own; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBillsForPaymentResponse {
    /**
     * Nothing here stops a bill from appearing in both lists; whoever fills them decides the
     * split, and either list may be null.
     */
    public List<ListBillsDTO> settledBillList;
    public List<ListBillsDTO> unSettledBillList;

    public List<ListBillsDTO> getSettledBillList() {
        return settledBillList;
    }

    public List<ListBillsDTO> getUnSettledBillList() {
        return unSettledBillList;
    }

    public void setSettledBillList(List<ListBillsDTO> settledBillList) {
        this.settledBillList = settledBillList;
    }

    public void setUnSettledBillList(List<ListBillsDTO> unSettledBillList) {
        this.unSettledBillList = unSettledBillList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
