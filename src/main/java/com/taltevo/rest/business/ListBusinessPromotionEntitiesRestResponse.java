/*
 * Extends RestResponseBase with a response field that holds one
 * ListBusinessPromotionEntitiesReponse page, so the entities and the next page anchor travel
 * inside the envelope.
 */
package com.taltevo.rest.business;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list business promotion entities request.
 */
public class ListBusinessPromotionEntitiesRestResponse extends RestResponseBase {
    public ListBusinessPromotionEntitiesReponse response;

    public ListBusinessPromotionEntitiesReponse getResponse() {
        return response;
    }

    public void setResponse(ListBusinessPromotionEntitiesReponse response) {
        this.response = response;
    }
}
