package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * REST envelope whose payload is a list of TopicScopeDTO.
 */
public class ForumGetTopicSentScopesRestResponse extends RestResponseBase {
    /**
     * The payload is a bare list of TopicScopeDTO, held by reference. It is null until set.
     */
    public List<TopicScopeDTO> response;

    public List<TopicScopeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TopicScopeDTO> response) {
        this.response = response;
    }
}
