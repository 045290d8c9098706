package com.taltevo.rest.namespace;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list community by namespace request.
 */
public class ListCommunityByNamespaceRestResponse extends RestResponseBase {
    /**
     * Wraps the paged reply; its anchor and community list are read through this field.
     */
    public ListCommunityByNamespaceResponse response;

    public ListCommunityByNamespaceResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunityByNamespaceResponse response) {
        this.response = response;
    }
}
