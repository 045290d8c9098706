/*
 * Adds a RequestTemplateDTO response field to RestResponseBase, exposed directly and through a
 * getter and a setter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is RequestTemplateDTO.
 */
public class GetCustomRequestTemplateRestResponse extends RestResponseBase {
    public RequestTemplateDTO response;

    public RequestTemplateDTO getResponse() {
        return response;
    }

    public void setResponse(RequestTemplateDTO response) {
        this.response = response;
    }
}
