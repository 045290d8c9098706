package com.taltevo.rest.techpark.punch;

public class ListPunchStatusItemDetailResponse {
    public Object details;

    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }
}
