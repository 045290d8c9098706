/*
 * Response envelope extending RestResponseBase whose payload is an AssetBillTemplateValueDTO, kept
 * in a public field with a plain getter and setter.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.AssetBillTemplateValueDTO;

public class FindAssetBillRestResponse extends RestResponseBase {

    public AssetBillTemplateValueDTO response;

    public AssetBillTemplateValueDTO getResponse() {
        return response;
    }

    public void setResponse(AssetBillTemplateValueDTO response) {
        this.response = response;
    }
}
