/*
 * Carries a list of DingzhiRongjiangGetUserAuthInfoDTO as the payload of a RestResponseBase reply.
 * The setter keeps the caller's list itself, so later changes to that list show through.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class RongjiangGetUserAuthInfoRestResponse extends RestResponseBase {
    public List<DingzhiRongjiangGetUserAuthInfoDTO> response;

    public List<DingzhiRongjiangGetUserAuthInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<DingzhiRongjiangGetUserAuthInfoDTO> response) {
        this.response = response;
    }
}
