/*
 * Type with no fields whose toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class WeigenConfigQrResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
