package com.taltevo.rest.techpark.punch;

import java.util.List;

public class ListPunchStatusItemDetailResponse {
    public List<PunchStatusItemDetailDTO> details;

    public List<PunchStatusItemDetailDTO> getDetails() {
        return details;
    }

    public void setDetails(List<PunchStatusItemDetailDTO> details) {
        this.details = details;
    }
}
