/*
 * REST envelope whose response is the list of general form fields for the current node, carried
 * alongside whatever RestResponseBase holds.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.List;

public class GetCurrentNodeFormFieldsRestResponse extends RestResponseBase {

    public List<GeneralFormFieldDTO> response;

    public List<GeneralFormFieldDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GeneralFormFieldDTO> response) {
        this.response = response;
    }
}
