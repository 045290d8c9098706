/*
 * Has no fields of its own; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CheckVipPhoneResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
