/*
 * Subclasses RestResponseBase and declares only response, which stays null until assigned.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListOfficialActivitiesBySceneReponse.
 */
public class ActivityListOfficialActivitiesBySceneRestResponse extends RestResponseBase {
    public ListOfficialActivitiesBySceneReponse response;

    public ListOfficialActivitiesBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(ListOfficialActivitiesBySceneReponse response) {
        this.response = response;
    }
}
