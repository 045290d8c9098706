/*
 * Wraps a ListEnterpriseResponse as the payload of a RestResponseBase subclass, with a public
 * field, a getter, a setter and an empty default constructor.
 */
package com.taltevo.rest.user.user_auth;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListEnterpriseResponse;

public class SearchEnterpriseRestResponse extends RestResponseBase {


    public ListEnterpriseResponse response;

    public SearchEnterpriseRestResponse() {
    }

    public ListEnterpriseResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseResponse response) {
        this.response = response;
    }

}
