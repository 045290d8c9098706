/*
 * Response wrapper carrying one AppNamespaceMappingDTO on top of RestResponseBase; the empty
 * constructor lets a serializer create it and fill response afterward, and response stays null
 * otherwise.
 */
package com.taltevo.rest.app;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response: 所求的appId-namesapceId对</li>
 * </ul>
 */
public class FindAppNamespaceMappingRestResponse extends RestResponseBase {

    public AppNamespaceMappingDTO response;

    public FindAppNamespaceMappingRestResponse() {
    }

    public AppNamespaceMappingDTO getResponse() {
        return response;
    }

    public void setResponse(AppNamespaceMappingDTO response) {
        this.response = response;
    }
}
