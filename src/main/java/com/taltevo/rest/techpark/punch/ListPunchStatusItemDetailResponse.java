package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the list punch status item detail request.
 */
public class ListPunchStatusItemDetailResponse {
    /**
     * The getter returns this same list, so changes by the caller show up in the response.
     */
    public List<PunchStatusItemDetailDTO> details;

    public List<PunchStatusItemDetailDTO> getDetails() {
        return details;
    }

    public void setDetails(List<PunchStatusItemDetailDTO> details) {
        this.details = details;
    }
}
