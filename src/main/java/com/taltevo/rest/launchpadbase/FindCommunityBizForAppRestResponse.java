package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the find community biz for app request.
 */
public class FindCommunityBizForAppRestResponse extends RestResponseBase {
    /**
     * A single CommunityBizDTO, not a list; null until set.
     */
    public CommunityBizDTO response;

    public CommunityBizDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityBizDTO response) {
        this.response = response;
    }
}
