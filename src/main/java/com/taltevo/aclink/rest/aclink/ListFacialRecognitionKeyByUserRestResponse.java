/*
 * Pairs RestResponseBase with a ListFacialRecognitionKeyByUserResponse in the response field; this
 * is the reply type named by ListFacialRecognitionKeyByUserRequest.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListFacialRecognitionKeyByUserRestResponse extends RestResponseBase {

    public ListFacialRecognitionKeyByUserResponse response;

    public ListFacialRecognitionKeyByUserResponse getResponse() {
        return response;
    }

    public void setResponse(ListFacialRecognitionKeyByUserResponse response) {
        this.response = response;
    }
}
