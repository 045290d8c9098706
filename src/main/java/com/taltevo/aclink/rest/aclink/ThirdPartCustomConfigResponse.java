/*
 * Response payload holding one result string behind a getter. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ThirdPartCustomConfigResponse {

    public String result;

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
