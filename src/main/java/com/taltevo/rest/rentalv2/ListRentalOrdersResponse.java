/*
 * Returns one page of RentalBriefOrderDTO entries together with a nullable Long anchor; the getter
 * hands back the stored list itself, so changes made to it show in this reply.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list rental orders call.
 */
public class ListRentalOrdersResponse {
    /**
     * Elements are RentalBriefOrderDTO, the short order form.
     */
    public List<RentalBriefOrderDTO> rentalBills;
    public Long nextPageAnchor;

    public List<RentalBriefOrderDTO> getRentalBills() {
        return rentalBills;
    }

    public void setRentalBills(List<RentalBriefOrderDTO> rentalBills) {
        this.rentalBills = rentalBills;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
