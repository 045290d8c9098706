package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list launch pad apps request.
 */
public class ListLaunchPadAppsRestResponse extends RestResponseBase {
    /**
     * Null until set; the accessors below read and write this field directly.
     */
    public ListLaunchPadAppsResponse response;

    public ListLaunchPadAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListLaunchPadAppsResponse response) {
        this.response = response;
    }
}
