/*
 * REST envelope that returns a list of general form fields, the same payload type as the
 * current-node fields response.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.List;

public class GetFormValueByNodeTrackRestResponse extends RestResponseBase {
    public List<GeneralFormFieldDTO> response;

    public List<GeneralFormFieldDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GeneralFormFieldDTO> response) {
        this.response = response;
    }
}
