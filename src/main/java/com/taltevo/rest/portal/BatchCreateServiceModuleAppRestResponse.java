package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Carries a list of ServiceModuleAppDTO objects as a RestResponseBase payload; the list is null
 * until setResponse assigns one.
 */
public class BatchCreateServiceModuleAppRestResponse extends RestResponseBase {
    
	private List<ServiceModuleAppDTO> response;

    public List<ServiceModuleAppDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ServiceModuleAppDTO> response) {
        this.response = response;
    }
}
