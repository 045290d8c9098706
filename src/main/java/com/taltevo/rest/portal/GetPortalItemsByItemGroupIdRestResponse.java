package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Holds a list of PortalItemDTO objects as a RestResponseBase payload; setResponse stores the
 * given list reference as is.
 */
public class GetPortalItemsByItemGroupIdRestResponse extends RestResponseBase {
    
	private List<PortalItemDTO> response;

    public List<PortalItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<PortalItemDTO> response) {
        this.response = response;
    }
}
