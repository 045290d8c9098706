/*
 * Extends RestResponseBase with one ListContactBySceneRespose response field, exposed directly and
 * through getResponse and setResponse.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListContactBySceneRespose.
 */
public class UserListContactsBySceneRestResponse extends RestResponseBase {
    public ListContactBySceneRespose response;

    public ListContactBySceneRespose getResponse() {
        return response;
    }

    public void setResponse(ListContactBySceneRespose response) {
        this.response = response;
    }
}
