/*
 * Wraps a DingzhiRongjiangListProjectIntroductionResponse as the payload of a RestResponseBase
 * reply. The setter stores the given reference and accepts null.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.rest.RestResponseBase;

public class RongjiangListProjectIntroductionRestResponse extends RestResponseBase {
    public DingzhiRongjiangListProjectIntroductionResponse response;

    public DingzhiRongjiangListProjectIntroductionResponse getResponse() {
        return response;
    }

    public void setResponse(DingzhiRongjiangListProjectIntroductionResponse response) {
        this.response = response;
    }
}
