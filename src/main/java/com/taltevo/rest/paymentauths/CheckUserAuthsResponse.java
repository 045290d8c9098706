package com.taltevo.rest.paymentauths;

import com.taltevo.util.StringHelper;

/**
 * Reply of the check user auths call.
 */
public class CheckUserAuthsResponse {

    /**
     * No fields here; the string form is left to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
