/*
 * Extends RestResponseBase and carries a single UserIdentifierLogDTO in its response field, not a
 * list, despite the class name.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.UserIdentifierLogDTO;

public class ListResetIdentifierCodeRestResponse extends RestResponseBase {

    public UserIdentifierLogDTO response;

    public UserIdentifierLogDTO getResponse() {
        return response;
    }

    public void setResponse(UserIdentifierLogDTO response) {
        this.response = response;
    }
}
