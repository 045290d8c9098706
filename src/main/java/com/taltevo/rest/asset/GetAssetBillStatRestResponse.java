/*
 * Carries an AssetBillStatDTO as the typed payload of a REST reply built on RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class GetAssetBillStatRestResponse extends RestResponseBase {
    private AssetBillStatDTO response;

    public AssetBillStatDTO getResponse() {
        return response;
    }

    public void setResponse(AssetBillStatDTO response) {
        this.response = response;
    }
}
