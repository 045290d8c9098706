/*
 * Carries the same ImportFileTaskDTO payload type as the meter-reading import reply, with the
 * reply's remaining shape inherited from RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

public class ImportMetersRestResponse extends RestResponseBase {

    public ImportFileTaskDTO response;

    public ImportFileTaskDTO getResponse() {
        return response;
    }

    public void setResponse(ImportFileTaskDTO response) {
        this.response = response;
    }
}
