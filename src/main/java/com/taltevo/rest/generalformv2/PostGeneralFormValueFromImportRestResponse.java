/*
 * Wraps the import call's result: RestResponseBase plus a PostGeneralFormValuesFromImportResponse
 * in response. Unlike the command classes, it does not override toString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class PostGeneralFormValueFromImportRestResponse extends RestResponseBase{

    public PostGeneralFormValuesFromImportResponse response;

    public PostGeneralFormValuesFromImportResponse getResponse() {
        return response;
    }

    public void setResponse(PostGeneralFormValuesFromImportResponse response) {
        this.response = response;
    }
}
