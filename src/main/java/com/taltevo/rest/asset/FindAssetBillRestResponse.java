/*
 * Carries an AssetBillTemplateValueDTO as the typed payload of a REST reply built on
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class FindAssetBillRestResponse extends RestResponseBase {
    private AssetBillTemplateValueDTO response;

    public AssetBillTemplateValueDTO getResponse() {
        return response;
    }

    public void setResponse(AssetBillTemplateValueDTO response) {
        this.response = response;
    }
}
