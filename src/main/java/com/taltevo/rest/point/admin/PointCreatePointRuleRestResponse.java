/*
 * Carries a PointRuleDTO from the promotion pointrules package as the payload on top of
 * RestResponseBase, and the rule update response uses the same type.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointrules.PointRuleDTO;

public class PointCreatePointRuleRestResponse extends RestResponseBase{
	private PointRuleDTO response;

	public PointRuleDTO getResponse() {
		return response;
	}

	public void setResponse(PointRuleDTO response) {
		this.response = response;
	}

}
