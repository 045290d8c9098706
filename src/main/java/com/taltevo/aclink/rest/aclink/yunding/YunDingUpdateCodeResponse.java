/*
 * Type with no fields whose toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

public class YunDingUpdateCodeResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
