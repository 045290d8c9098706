package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

/**
 * Reply of the check user info call.
 */
public class CheckUserInfoResponse {

    /**
     * Declares no fields; toString is built by StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
