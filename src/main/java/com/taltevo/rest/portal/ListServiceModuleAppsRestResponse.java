package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a ListServiceModuleAppsResponse payload in a RestResponseBase reply; getResponse returns
 * null until setResponse assigns the field.
 */
public class ListServiceModuleAppsRestResponse extends RestResponseBase {
    
	private ListServiceModuleAppsResponse response;

    public ListServiceModuleAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceModuleAppsResponse response) {
        this.response = response;
    }
}
