/*
 * Extends RestResponseBase with one public payload field of type
 * GetApartmentApplyCommonQuestionResponse, null until setResponse assigns it; the class relies on
 * the compiler's default constructor.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.gangwanyijia.GetApartmentApplyCommonQuestionResponse;

public class AdminGangwanyijiaGetApartmentApplyCommonQuestionRestResponse extends RestResponseBase {
    public GetApartmentApplyCommonQuestionResponse response;

    public GetApartmentApplyCommonQuestionResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentApplyCommonQuestionResponse response) {
        this.response = response;
    }

}
