/*
 * Returns a QueryDefaultRuleAdminResponse from the admin subpackage as its payload, so this lookup
 * by id shares that admin query's response shape.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.admin.QueryDefaultRuleAdminResponse;

public class GetResourceRuleByIdRestResponse extends RestResponseBase {
    private QueryDefaultRuleAdminResponse response;

    public QueryDefaultRuleAdminResponse getResponse() {
        return response;
    }

    public void setResponse(QueryDefaultRuleAdminResponse response) {
        this.response = response;
    }
}
