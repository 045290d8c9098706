/*
 * Wrapper extending RestResponseBase whose response field carries the YunDingUpdateCodeResponse
 * payload, with a getter and a setter.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.rest.RestResponseBase;

public class YundingUpdateCodeRestResponse extends RestResponseBase {

    public YunDingUpdateCodeResponse response;

    public YunDingUpdateCodeResponse getResponse() {
        return response;
    }

    public void setResponse(YunDingUpdateCodeResponse response) {
        this.response = response;
    }

}
