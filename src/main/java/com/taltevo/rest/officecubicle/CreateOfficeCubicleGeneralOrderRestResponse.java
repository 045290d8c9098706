/*
 * Wraps a CreateOfficeCubicleGeneralOrderResponse as the payload of a RestResponseBase, adding
 * only this response field.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

public class CreateOfficeCubicleGeneralOrderRestResponse extends RestResponseBase {

    /**
     * Stays null until setResponse is called.
     */
    public CreateOfficeCubicleGeneralOrderResponse response;

    public CreateOfficeCubicleGeneralOrderResponse getResponse() {
        return response;
    }

    public void setResponse(CreateOfficeCubicleGeneralOrderResponse response) {
        this.response = response;
    }
}
