/*
 * Response wrapper that adds a ServiceModuleAppDTO payload to the fields inherited from
 * RestResponseBase; the no-arg constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.ServiceModuleAppDTO;

/**
 * <p>获取公告应用的response DTO</p>
 */
public class GetAnnouncementAppRestResponse extends RestResponseBase {

    public ServiceModuleAppDTO response;

    public GetAnnouncementAppRestResponse() {
    }

    public ServiceModuleAppDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceModuleAppDTO response) {
        this.response = response;
    }
}
