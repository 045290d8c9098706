/*
 * REST response carrying an ImportGeneralFormValuesResponse summary as its payload next to the
 * RestResponseBase fields; the accessors store and return the same object.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class ImportGeneralFormValuesRestResponse extends RestResponseBase {
    public ImportGeneralFormValuesResponse response;

    public ImportGeneralFormValuesResponse getResponse() {
        return response;
    }

    public void setResponse(ImportGeneralFormValuesResponse response) {
        this.response = response;
    }
}
