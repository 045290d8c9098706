/*
 * Wraps a GetOwnerLogoResponse, the stored logo record, as the response payload of the shared
 * RestResponseBase envelope.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: logo资源,参考{@link com.taltevo.rest.aclink.GetOwnerLogoResponse}</li>
 * </ul>
 */
public class GetOwnerLogoByServerRestResponse extends RestResponseBase {

    /**
     * The type resolves to GetOwnerLogoResponse in this package; it stays null after construction
     * until setResponse assigns it.
     */
    public GetOwnerLogoResponse response;

    public GetOwnerLogoByServerRestResponse() {
    }

    public GetOwnerLogoResponse getResponse() {
        return response;
    }

    public void setResponse(GetOwnerLogoResponse response) {
        this.response = response;
    }

}
