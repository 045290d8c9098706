/*
 * Wrapper extending RestResponseBase whose response field carries the ListLocalServerByOrgResponse
 * payload, with a getter and a setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListLocalServerByOrgRestResponse extends RestResponseBase {

    public ListLocalServerByOrgResponse response;

    public ListLocalServerByOrgResponse getResponse() {
        return response;
    }

    public void setResponse(ListLocalServerByOrgResponse response) {
        this.response = response;
    }

}
