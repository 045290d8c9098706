/*
 * Wraps one page of point rules, a ResPointRulesDTO, inside the common REST response envelope from
 * RestResponseBase.
 */
package com.taltevo.rest.promotion.point.pointrules;

import com.taltevo.rest.RestResponseBase;

public class PointRulesListPointRulesRestResponse extends RestResponseBase {
    public ResPointRulesDTO response;

    public ResPointRulesDTO getResponse() {
        return response;
    }

    public void setResponse(ResPointRulesDTO response) {
        this.response = response;
    }
}
