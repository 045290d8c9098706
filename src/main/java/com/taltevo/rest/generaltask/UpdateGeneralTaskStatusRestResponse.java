package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the update general task status request.
 */
public class UpdateGeneralTaskStatusRestResponse extends RestResponseBase {
    /**
     * Same payload type as UpdateGeneralTaskRestResponse, so the same code can read both replies.
     */
    public GeneralTaskDTO response;

    public GeneralTaskDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskDTO response) {
        this.response = response;
    }
}
