/*
 * Returns a list of RentalBillDTO entries together with a Long nextPageAnchor, of the same type as
 * the pageAnchor field of FindRentalBillsCommand.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the find rental bills command call.
 */
public class FindRentalBillsCommandResponse {
    /**
     * Left null when not set; a null anchor and a null or empty list are both representable here.
     */
    public Long nextPageAnchor;
    public List<RentalBillDTO> rentalBills;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<RentalBillDTO> getRentalBills() {
        return rentalBills;
    }

    public void setRentalBills(List<RentalBillDTO> rentalBills) {
        this.rentalBills = rentalBills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
