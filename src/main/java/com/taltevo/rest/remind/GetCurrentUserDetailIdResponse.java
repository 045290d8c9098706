package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get current user detail id call.
 */
public class GetCurrentUserDetailIdResponse {

    /**
     * No fields are declared, so an instance carries no data.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
