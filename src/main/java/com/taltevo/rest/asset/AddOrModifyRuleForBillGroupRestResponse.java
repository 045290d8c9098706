/*
 * Carries an AddOrModifyRuleForBillGroupResponse as the typed payload of a REST reply, extending
 * RestResponseBase with one settable response field.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class AddOrModifyRuleForBillGroupRestResponse extends RestResponseBase {
    private AddOrModifyRuleForBillGroupResponse response;

    public AddOrModifyRuleForBillGroupResponse getResponse() {
        return response;
    }

    public void setResponse(AddOrModifyRuleForBillGroupResponse response) {
        this.response = response;
    }
}
