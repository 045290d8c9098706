/*
 * Subclasses RestResponseBase and declares only response; getResponse returns what setResponse
 * last stored, or null.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListActivityPromotionEntitiesBySceneReponse.
 */
public class ActivityListActivityPromotionEntitiesBySceneRestResponse extends RestResponseBase {
    public ListActivityPromotionEntitiesBySceneReponse response;

    public ListActivityPromotionEntitiesBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityPromotionEntitiesBySceneReponse response) {
        this.response = response;
    }
}
