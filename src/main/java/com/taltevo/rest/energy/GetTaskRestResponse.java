/*
 * Carries a TaskInfoDTO as its RestResponseBase payload, exposed by one getter and setter.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class GetTaskRestResponse extends RestResponseBase {

    public TaskInfoDTO response;

    public TaskInfoDTO getResponse() {
        return response;
    }

    public void setResponse(TaskInfoDTO response) {
        this.response = response;
    }
}
