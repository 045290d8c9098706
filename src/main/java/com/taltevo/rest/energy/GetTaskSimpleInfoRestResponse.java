/*
 * Carries a TaskInfoDTO payload on RestResponseBase; apart from the class name it matches
 * GetTaskRestResponse.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class GetTaskSimpleInfoRestResponse  extends RestResponseBase {

    public TaskInfoDTO response;

    public TaskInfoDTO getResponse() {
        return response;
    }

    public void setResponse(TaskInfoDTO response) {
        this.response = response;
    }
}
