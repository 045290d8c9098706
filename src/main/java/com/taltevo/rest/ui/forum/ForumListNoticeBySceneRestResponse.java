/*
 * Subclasses RestResponseBase and declares only response, a ListPostCommandResponse that is null
 * until assigned.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;

/**
 * REST envelope whose payload is ListPostCommandResponse.
 */
public class ForumListNoticeBySceneRestResponse extends RestResponseBase {
    public ListPostCommandResponse response;

    public ListPostCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }
}
