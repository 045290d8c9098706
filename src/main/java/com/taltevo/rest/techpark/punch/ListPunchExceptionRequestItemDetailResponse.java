package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the list punch exception request item detail request.
 */
public class ListPunchExceptionRequestItemDetailResponse {
    /**
     * The getter returns this list itself, so edits by callers show here.
     */
    public List<PunchExceptionRequestItemDetailDTO> details;

    public List<PunchExceptionRequestItemDetailDTO> getDetails() {
        return details;
    }

    public void setDetails(List<PunchExceptionRequestItemDetailDTO> details) {
        this.details = details;
    }
}
