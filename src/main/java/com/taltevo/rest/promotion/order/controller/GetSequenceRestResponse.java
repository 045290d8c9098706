/*
 * Wraps a GetSequenceDTO as the payload of a RestResponseBase reply. The accessors simply read and
 * store the public field.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.sequence.GetSequenceDTO;

/**
 * <p>获取单号序列</p>
 */
public class GetSequenceRestResponse extends RestResponseBase {
    public GetSequenceDTO response;

    public GetSequenceDTO getResponse() {
        return response;
    }

    public void setResponse(GetSequenceDTO response) {
        this.response = response;
    }
}
