/*
 * Wraps a single common-question lookup result in the shared RestResponseBase envelope.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaGetApartmentApplyCommonQuestionRestResponse extends RestResponseBase {

    /**
     * Null until setResponse is called.
     */
    public GetApartmentApplyCommonQuestionResponse response;

    public GangwanyijiaGetApartmentApplyCommonQuestionRestResponse() {
    }

    public GetApartmentApplyCommonQuestionResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentApplyCommonQuestionResponse response) {
        this.response = response;
    }
}
