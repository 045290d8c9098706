/*
 * Adds a MessageSessionInfoDTO response field to RestResponseBase, kept by reference and exposed
 * through a getter and a setter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is MessageSessionInfoDTO.
 */
public class GetMessageSessionInfoRestResponse extends RestResponseBase {
    public MessageSessionInfoDTO response;

    public MessageSessionInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MessageSessionInfoDTO response) {
        this.response = response;
    }
}
