/*
 * Extends RestResponseBase and carries a UserLoginDTO payload in its response field, read and
 * written through plain accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.UserLoginDTO;

public class UpdateUserVipLevelRestResponse extends RestResponseBase {

    public UserLoginDTO response;

    public UserLoginDTO getResponse() {
        return response;
    }

    public void setResponse(UserLoginDTO response) {
        this.response = response;
    }
}
