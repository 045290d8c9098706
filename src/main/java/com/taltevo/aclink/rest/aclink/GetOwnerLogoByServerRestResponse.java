/*
 * Reply envelope whose GetOwnerLogoResponse payload carries the owner logo's uri, its url and its
 * create and operate audit fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetOwnerLogoByServerRestResponse extends RestResponseBase {

    public GetOwnerLogoResponse response;

    public GetOwnerLogoResponse getResponse() {
        return response;
    }

    public void setResponse(GetOwnerLogoResponse response) {
        this.response = response;
    }

}
