/*
 * Wrapper extending RestResponseBase whose response field carries the
 * ListFacialRecognitionPhotoByUserResponse payload, with a getter and a setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListFacialRecognitionPhotoByUserRestResponse extends RestResponseBase {

    public ListFacialRecognitionPhotoByUserResponse response;

    public ListFacialRecognitionPhotoByUserResponse getResponse() {
        return response;
    }

    public void setResponse(ListFacialRecognitionPhotoByUserResponse response) {
        this.response = response;
    }

}
