/*
 * Wraps a GetOrganizationSettingResponse in the response field of a RestResponseBase subclass; the
 * field stays null until it is set.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class GetOrganizationSettingRestResponse extends RestResponseBase {

    public GetOrganizationSettingResponse response;

    public GetOrganizationSettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetOrganizationSettingResponse response) {
        this.response = response;
    }
}
