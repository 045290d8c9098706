package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the update general task request.
 */
public class UpdateGeneralTaskRestResponse extends RestResponseBase {
    /**
     * Holds the task as a GeneralTaskDTO, the same type the status update reply carries.
     */
    public GeneralTaskDTO response;

    public GeneralTaskDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskDTO response) {
        this.response = response;
    }
}
