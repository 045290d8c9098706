/*
 * Holds a list of ActivityExtensionDTO under the name body, which may be null or empty, and
 * renders itself through StringHelper.toJsonString.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBizActivitiesResponse {

    public List<ActivityExtensionDTO> body;

    public List<ActivityExtensionDTO> getBody() {
        return body;
    }

    public void setBody(List<ActivityExtensionDTO> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
