package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create general task comment request.
 */
public class CreateGeneralTaskCommentRestResponse extends RestResponseBase {
    /**
     * Returns a GeneralTaskOperationRecordDTO, not the comment command echoed back; null until
     * set.
     */
    public GeneralTaskOperationRecordDTO response;

    public GeneralTaskOperationRecordDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskOperationRecordDTO response) {
        this.response = response;
    }
}
