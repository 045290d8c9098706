/*
 * Carries an ImportFileResponse from the common package as the typed response when an import
 * result is fetched, and extends RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.ImportFileResponse;

public class GetImportResultRestResponse extends RestResponseBase {
    public ImportFileResponse response;

    public ImportFileResponse getResponse() {
        return response;
    }

    public void setResponse(ImportFileResponse response) {
        this.response = response;
    }
}
