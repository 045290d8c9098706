package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetMessageSessionInfoRestResponse extends RestResponseBase {
    public MessageSessionInfoDTO response;

    public MessageSessionInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MessageSessionInfoDTO response) {
        this.response = response;
    }
}
