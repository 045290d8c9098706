/*
 * Envelope that carries a ListTempAuthCustomFieldResponse, imported from the
 * com.taltevo.aclink.rest.aclink package, under RestResponseBase through its response field.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListTempAuthCustomFieldResponse;

public class ListTempAuthCustomFieldRestResponse extends RestResponseBase {

    public ListTempAuthCustomFieldResponse response;

    public ListTempAuthCustomFieldResponse getResponse() {
        return response;
    }

    public void setResponse(ListTempAuthCustomFieldResponse response) {
        this.response = response;
    }

  

}
