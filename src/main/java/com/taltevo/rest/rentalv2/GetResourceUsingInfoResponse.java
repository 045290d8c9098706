package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get resource using info call.
 */
public class GetResourceUsingInfoResponse {

    /**
     * No fields are declared, so instances carry no reply data of their own.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
