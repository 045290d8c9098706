package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ListUserPayslipsRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
