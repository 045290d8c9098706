package com.taltevo.rest.generalformv2.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;

import java.util.List;

/**
 * Reply envelope of the general form v2 list general forms request.
 */
public class GeneralFormV2ListGeneralFormsRestResponse extends RestResponseBase {
    /**
     * Null and an empty list are different states; this class turns neither into the other.
     */
    public List<GeneralFormDTO> response;

    public List<GeneralFormDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GeneralFormDTO> response) {
        this.response = response;
    }
}
