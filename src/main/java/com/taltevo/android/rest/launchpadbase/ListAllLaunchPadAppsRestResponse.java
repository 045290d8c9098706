/*
 * Holds the reply body of the list-all-launchpad-apps call as a ListAllLaunchPadAppsResponse on
 * top of RestResponseBase, through a plain getter and setter.
 */
package com.taltevo.android.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsResponse;

public class ListAllLaunchPadAppsRestResponse extends RestResponseBase {
    public ListAllLaunchPadAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllLaunchPadAppsResponse response) {
        this.response = response;
    }

    private ListAllLaunchPadAppsResponse response;
}
