/*
 * Wraps a GeneralFormValueDTO as the reply payload on top of the fields inherited from
 * RestResponseBase. The accessors just read and write that public field.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * @description: 售后商机表单提交响应对象
 **/
public class PostSaleOpportunityValueRestResponse extends RestResponseBase {

    public GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
