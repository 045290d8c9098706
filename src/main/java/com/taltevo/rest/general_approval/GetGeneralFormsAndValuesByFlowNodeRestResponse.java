package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;

import java.util.List;

/**
 * Reply envelope of the get general forms and values by flow node request.
 */
public class GetGeneralFormsAndValuesByFlowNodeRestResponse extends RestResponseBase {
    /**
     * A list of forms rather than one; it stays null until set, which is distinct from an empty
     * list.
     */
    public List<GeneralFormDTO> response;

    public List<GeneralFormDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GeneralFormDTO> response) {
        this.response = response;
    }
}
