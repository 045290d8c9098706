/*
 * Holds no fields; toString hands this empty object over to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorStatisticByTimeResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
