/*
 * Subclasses RestResponseBase and carries a ListCommunitiesBySceneResponse imported from the
 * ui.organization package; response is null until set.
 */
package com.taltevo.rest.ui.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

/**
 * REST envelope whose payload is ListCommunitiesBySceneResponse.
 */
public class CommunityListCommunitiesBySceneRestResponse extends RestResponseBase {
    public ListCommunitiesBySceneResponse response;

    public ListCommunitiesBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesBySceneResponse response) {
        this.response = response;
    }
}
