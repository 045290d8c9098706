/*
 * Carries a single GeneralFormDTO as the response payload of a REST result, the whole form rather
 * than its field list.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;

public class GetCurrentNodeFormRestResponse extends RestResponseBase {

    public GeneralFormDTO response;

    public GeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormDTO response) {
        this.response = response;
    }
}
