/*
 * Wraps the result of saving filter-user mappings: RestResponseBase plus a list of
 * GeneralFormFilterUserMappingDTO in response. The list is stored by reference, may be null or
 * empty, and there is no toString override.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class SaveGeneralFormFilterUserMappingRestResponse extends RestResponseBase {

    public List<GeneralFormFilterUserMappingDTO> response;

    public List<GeneralFormFilterUserMappingDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GeneralFormFilterUserMappingDTO> response) {
        this.response = response;
    }
}
