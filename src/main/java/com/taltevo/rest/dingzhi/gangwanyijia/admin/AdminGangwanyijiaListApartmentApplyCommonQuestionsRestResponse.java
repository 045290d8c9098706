/*
 * Extends RestResponseBase with one ListApartmentApplyCommonQuestionsResponse payload, exposed
 * both as a public field and through the getter and setter, and null until assigned.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.gangwanyijia.ListApartmentApplyCommonQuestionsResponse;

public class AdminGangwanyijiaListApartmentApplyCommonQuestionsRestResponse extends RestResponseBase {
    public ListApartmentApplyCommonQuestionsResponse response;

    public ListApartmentApplyCommonQuestionsResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentApplyCommonQuestionsResponse response) {
        this.response = response;
    }
}
