package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a single PortalLayoutTemplateDTO, not a list, as a RestResponseBase payload; getResponse
 * returns null until setResponse is called.
 */
public class ListPortalLayoutTemplatesRestResponse extends RestResponseBase {

    private PortalLayoutTemplateDTO response;

    public PortalLayoutTemplateDTO getResponse() {
        return response;
    }

    public void setResponse(PortalLayoutTemplateDTO response) {
        this.response = response;
    }
}
