/*
 * REST envelope that extends RestResponseBase and wraps one GetOrganizationInfoForPlatformResponse
 * payload in its public response field.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.GetOrganizationInfoForPlatformResponse;

public class EnterpriseGetOrganizationInfoForPlatformRestResponse extends RestResponseBase {

    public GetOrganizationInfoForPlatformResponse response;

    /**
     * Empty constructor leaves response null until setResponse runs.
     */
    public EnterpriseGetOrganizationInfoForPlatformRestResponse() {
    }

    public GetOrganizationInfoForPlatformResponse getResponse() {
        return response;
    }

    public void setResponse(GetOrganizationInfoForPlatformResponse response) {
        this.response = response;
    }
}
