/*
 * Response envelope extending RestResponseBase that wraps a CheckEnterpriseHasArrearageResponse in
 * its public response field; the getter and setter only read and write that field.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.CheckEnterpriseHasArrearageResponse;

/**
 * <p>检查是否有欠费</p>
 */
public class CheckEnterpriseHasArrearageRestResponse extends RestResponseBase {

    public CheckEnterpriseHasArrearageResponse response;

    public CheckEnterpriseHasArrearageResponse getResponse() {
        return response;
    }

    public void setResponse(CheckEnterpriseHasArrearageResponse response) {
        this.response = response;
    }
}
