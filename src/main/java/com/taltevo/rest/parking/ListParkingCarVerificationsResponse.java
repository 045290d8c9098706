/*
 * Pairs a list of ParkingCarVerificationDTO entries with a nextPageAnchor value, both as public
 * fields with direct accessors.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list parking car verifications call.
 */
public class ListParkingCarVerificationsResponse {
    /**
     * The getter and setter share this list reference rather than copying it, so edits made
     * through either are visible to the other.
     */
    public List<ParkingCarVerificationDTO> requests;
    public Long nextPageAnchor;

    public List<ParkingCarVerificationDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<ParkingCarVerificationDTO> requests) {
        this.requests = requests;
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
