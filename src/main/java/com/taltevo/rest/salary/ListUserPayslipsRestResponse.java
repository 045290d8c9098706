package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ListUserPayslipsRestResponse extends RestResponseBase {
    public ListUserPayslipsResponse response;

    public ListUserPayslipsResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserPayslipsResponse response) {
        this.response = response;
    }
}
