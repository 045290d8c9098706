/*
 * Wraps a ListFileContentResponse in the RestResponseBase envelope; folders and files are reached
 * through its response field, which is null until set.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list file contents request.
 */
public class ListFileContentsRestResponse extends RestResponseBase {
    public ListFileContentResponse response;

    public ListFileContentResponse getResponse() {
        return response;
    }

    public void setResponse(ListFileContentResponse response) {
        this.response = response;
    }
}
