package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserListUserRelatedScenesRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
