/*
 * Pairs a list of ParkingCardRequestDTO with a nextPageAnchor, which is the same shape as the car
 * verification list reply.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list parking card request call.
 */
public class ListParkingCardRequestResponse {
    public List<ParkingCardRequestDTO> requests;
    /**
     * This is a Long, so null is a possible value, and no default anchor is filled in.
     */
    public Long nextPageAnchor;

    public List<ParkingCardRequestDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<ParkingCardRequestDTO> requests) {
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
