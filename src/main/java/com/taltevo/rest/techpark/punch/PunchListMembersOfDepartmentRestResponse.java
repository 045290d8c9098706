package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchListMembersOfDepartmentRestResponse extends RestResponseBase {
    public ListPunchMembersResponse response;

    public ListPunchMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchMembersResponse response) {
        this.response = response;
    }
}
