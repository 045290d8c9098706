package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list hot tag request.
 */
public class ListHotTagRestResponse extends RestResponseBase {
    /**
     * The tag list itself is the payload; no page anchor is returned.
     */
    public List<TagDTO> response;

    public List<TagDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TagDTO> response) {
        this.response = response;
    }
}
