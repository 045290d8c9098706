package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ListPayslipsDetailRestResponse extends RestResponseBase {
    public ListPayslipsDetailResponse response;

    public ListPayslipsDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListPayslipsDetailResponse response) {
        this.response = response;
    }
}
