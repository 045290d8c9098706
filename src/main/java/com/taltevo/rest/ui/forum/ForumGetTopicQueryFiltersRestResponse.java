package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * REST envelope whose payload is a list of TopicFilterDTO.
 */
public class ForumGetTopicQueryFiltersRestResponse extends RestResponseBase {
    /**
     * The payload is a bare list of TopicFilterDTO, held by reference. It is null until set.
     */
    public List<TopicFilterDTO> response;

    public List<TopicFilterDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TopicFilterDTO> response) {
        this.response = response;
    }
}
