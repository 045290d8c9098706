/*
 * RestResponseBase envelope carrying a ListMicroMallResponse, so the mall list sits at
 * response.response: the envelope's field and the list field share that name.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.rest.RestResponseBase;

public class ListMicroMallRestResponse extends RestResponseBase {
    public ListMicroMallResponse response;

    public ListMicroMallResponse getResponse() {
        return response;
    }

    public void setResponse(ListMicroMallResponse response) {
        this.response = response;
    }
}
