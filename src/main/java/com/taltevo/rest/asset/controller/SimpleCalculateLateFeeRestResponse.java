/*
 * Carries a LateFeeDTO on RestResponseBase; the class computes nothing itself and only stores and
 * returns that reference.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.LateFeeDTO;

public class SimpleCalculateLateFeeRestResponse extends RestResponseBase{
    public LateFeeDTO response;

    public LateFeeDTO getResponse() {
        return response;
    }

    public void setResponse(LateFeeDTO response) {
        this.response = response;
    }
}
