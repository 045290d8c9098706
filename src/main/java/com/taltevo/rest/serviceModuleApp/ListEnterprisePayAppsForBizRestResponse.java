/*
 * Wraps a ListEnterprisePayAppsForBizResponse from the lower-case servicemoduleapp package as the
 * payload of a RestResponseBase reply, and the payload is null until set.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.ListEnterprisePayAppsForBizResponse;

public class ListEnterprisePayAppsForBizRestResponse extends RestResponseBase{
    public ListEnterprisePayAppsForBizResponse response;

    public ListEnterprisePayAppsForBizResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterprisePayAppsForBizResponse response) {
        this.response = response;
    }
}
