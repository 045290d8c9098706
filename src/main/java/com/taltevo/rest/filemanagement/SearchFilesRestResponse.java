/*
 * Wraps a SearchFileResponse in the RestResponseBase envelope, giving callers the catalogs,
 * folders and files lists through one response field.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the search files request.
 */
public class SearchFilesRestResponse extends RestResponseBase {
    public SearchFileResponse response;

    public SearchFileResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFileResponse response) {
        this.response = response;
    }
}
