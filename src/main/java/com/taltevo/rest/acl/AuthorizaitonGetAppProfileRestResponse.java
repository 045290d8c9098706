/*
 * Carries one ServiceModuleDTO, the app, as the payload of a RestResponseBase reply; the caller
 * fills it with setResponse and readers fetch it with getResponse.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.ServiceModuleAppDTO;

/**
 * <ul>
 *     <li>response:获取的应用</li>
 * </ul>
 */
public class AuthorizaitonGetAppProfileRestResponse extends RestResponseBase{

    /**
     * Null until setResponse is called, and the getter returns this same reference rather than a
     * copy.
     */
    private ServiceModuleAppDTO response;

    public AuthorizaitonGetAppProfileRestResponse() {

    }

    public ServiceModuleAppDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceModuleAppDTO response) {
        this.response = response;
    }
}
