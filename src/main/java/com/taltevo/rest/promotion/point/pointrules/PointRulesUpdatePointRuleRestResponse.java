/*
 * Wraps the point rule returned by an update, a PointRuleDTO, inside the common REST response
 * envelope from RestResponseBase.
 */
package com.taltevo.rest.promotion.point.pointrules;

import com.taltevo.rest.RestResponseBase;

public class PointRulesUpdatePointRuleRestResponse extends RestResponseBase {
    public PointRuleDTO response;

    public PointRuleDTO getResponse() {
        return response;
    }

    public void setResponse(PointRuleDTO response) {
        this.response = response;
    }
}
