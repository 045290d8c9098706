/*
 * Adds a ListAuthFormsResponse response field to RestResponseBase; the setter replaces it by
 * reference without copying.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListAuthFormsResponse.
 */
public class UserListAuthFormsRestResponse extends RestResponseBase {
    public ListAuthFormsResponse response;

    public ListAuthFormsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAuthFormsResponse response) {
        this.response = response;
    }
}
