package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;

/**
 * Reply envelope of the get template by source id request.
 */
public class GetTemplateBySourceIdRestResponse extends RestResponseBase {
    /**
     * Null until setResponse is called; no default form is built.
     */
    public GeneralFormDTO response;

    public GeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormDTO response) {
        this.response = response;
    }
}
