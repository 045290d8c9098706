/*
 * Wraps a ListTaskPostsResponse in a RestResponseBase subclass; the payload is set and read by
 * reference with no checks.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListTaskPostsResponse.
 */
public class OrgListTaskPostsBySceneRestResponse extends RestResponseBase {
    public ListTaskPostsResponse response;

    public ListTaskPostsResponse getResponse() {
        return response;
    }

    public void setResponse(ListTaskPostsResponse response) {
        this.response = response;
    }
}
