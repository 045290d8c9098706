package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a PortalPublishLogDTO as the payload of a RestResponseBase reply; getResponse returns null
 * until setResponse is called.
 */
public class GetPortalPublishLogRestResponse extends RestResponseBase {
    
	private PortalPublishLogDTO response;

    public PortalPublishLogDTO getResponse() {
        return response;
    }

    public void setResponse(PortalPublishLogDTO response) {
        this.response = response;
    }
}
