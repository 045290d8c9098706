/*
 * Single-field result holding the isAuthorize Byte, which IsUserAuthorizeRestResponse wraps;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.util.StringHelper;

public class GetUserMappingResponse {

    public Byte isAuthorize;

    public Byte getIsAuthorize() {
        return isAuthorize;
    }

    public void setIsAuthorize(Byte isAuthorize) {
        this.isAuthorize = isAuthorize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
