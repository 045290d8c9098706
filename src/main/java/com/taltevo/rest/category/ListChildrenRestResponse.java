/*
 * Extends RestResponseBase with a response list of CategoryDTO, the category entries returned by
 * the list-children call.
 */
package com.taltevo.rest.category;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list children request.
 */
public class ListChildrenRestResponse extends RestResponseBase {
    public List<CategoryDTO> response;

    public List<CategoryDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CategoryDTO> response) {
        this.response = response;
    }
}
