/*
 * Response envelope extending RestResponseBase that carries one AssetBillStatDTO in its public
 * response field, which the getter and setter read and write.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.AssetBillStatDTO;

public class GetAssetBillStatRestResponse extends RestResponseBase {
    public AssetBillStatDTO response;

    public AssetBillStatDTO getResponse() {
        return response;
    }

    public void setResponse(AssetBillStatDTO response) {
        this.response = response;
    }
}
