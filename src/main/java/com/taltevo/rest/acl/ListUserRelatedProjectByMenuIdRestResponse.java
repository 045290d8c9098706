package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list user related project by menu id request.
 */
public class ListUserRelatedProjectByMenuIdRestResponse extends RestResponseBase {
    /**
     * isSuccess looks only at errorCode, so a successful reply can still carry a null list.
     */
    public List<ProjectDTO> response;

    public List<ProjectDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ProjectDTO> response) {
        this.response = response;
    }
}
