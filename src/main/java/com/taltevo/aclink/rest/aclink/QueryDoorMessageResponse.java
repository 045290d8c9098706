/*
 * Response payload carrying a list of DoorMessage outputs behind a getter. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryDoorMessageResponse {

    public List<DoorMessage> outputs;

    public List<DoorMessage> getOutputs() {
        return outputs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
