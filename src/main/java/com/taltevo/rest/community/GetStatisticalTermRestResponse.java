/*
 * Wraps a GetStatisticalTermDTO as the response payload of a RestResponseBase; the getter and
 * setter read and assign the public field directly.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response:{@link GetStatisticalTermDTO}</li>
 * </ul>
 */
public class GetStatisticalTermRestResponse extends RestResponseBase {

	public GetStatisticalTermDTO response;

	public GetStatisticalTermDTO getResponse() {
		return response;
	}

	public void setResponse(GetStatisticalTermDTO response) {
		this.response = response;
	}
}
