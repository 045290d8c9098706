package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchListMembersOfAPunchStatusRestResponse extends RestResponseBase {
    public ListPunchStatusMembersResponse response;

    public ListPunchStatusMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchStatusMembersResponse response) {
        this.response = response;
    }
}
