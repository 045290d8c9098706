/*
 * Wraps a list of BriefBillDTO as a response. The annotation names the element class, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.BriefBillDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetPrePayBillsByBillItemsResponse {
    /**
     * Keep this annotation value equal to the list's type argument when changing either.
     */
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
