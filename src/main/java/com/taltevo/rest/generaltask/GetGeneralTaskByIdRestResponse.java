/*
 * Wraps a single GeneralTaskDTO as the response payload on top of the common RestResponseBase
 * fields; response stays null until it is set.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

public class GetGeneralTaskByIdRestResponse extends RestResponseBase {
    public GeneralTaskDTO response;

    public GeneralTaskDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskDTO response) {
        this.response = response;
    }
}
