/*
 * Extends RestResponseBase and carries a UserAppealLogDTO payload in its response field, read and
 * written through plain accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.UserAppealLogDTO;

public class CreateResetIdentifierAppealRestResponse extends RestResponseBase {

    public UserAppealLogDTO response;

    public UserAppealLogDTO getResponse() {
        return response;
    }

    public void setResponse(UserAppealLogDTO response) {
        this.response = response;
    }
}
