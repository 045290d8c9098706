/*
 * Extends RestResponseBase with one response field holding a PostGeneralFormDTO, so the reply
 * carries the posted form's item list; it is null until set.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;

/**
 * Reply envelope of the post general form request.
 */
public class PostGeneralFormRestResponse extends RestResponseBase {
    public PostGeneralFormDTO response;

    public PostGeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(PostGeneralFormDTO response) {
        this.response = response;
    }
}
