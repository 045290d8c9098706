/*
 * Wraps a common-question listing in the shared RestResponseBase envelope.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaListApartmentApplyCommonQuestionsRestResponse extends RestResponseBase {

    /**
     * Null until setResponse is called.
     */
    public ListApartmentApplyCommonQuestionsResponse response;

    public GangwanyijiaListApartmentApplyCommonQuestionsRestResponse() {
    }

    public ListApartmentApplyCommonQuestionsResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentApplyCommonQuestionsResponse response) {
        this.response = response;
    }
}
