package com.taltevo.rest.techpark.punch;

import java.util.List;

public class ListPunchExceptionRequestItemDetailResponse {
    public List<PunchExceptionRequestItemDetailDTO> details;

    public List<PunchExceptionRequestItemDetailDTO> getDetails() {
        return details;
    }

    public void setDetails(List<PunchExceptionRequestItemDetailDTO> details) {
        this.details = details;
    }
}
