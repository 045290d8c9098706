/*
 * REST response wrapping a ListUserImportGeneralFormValuesResponse page as its payload in addition
 * to the RestResponseBase fields; the accessors pass the same object through.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class ListUserImportGeneralFormValuesRestResponse extends RestResponseBase {
    public ListUserImportGeneralFormValuesResponse response;

    public ListUserImportGeneralFormValuesResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserImportGeneralFormValuesResponse response) {
        this.response = response;
    }
}
