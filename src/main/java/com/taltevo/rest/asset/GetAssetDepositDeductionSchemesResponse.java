/*
 * Wraps a list of AssetDepositDeductionSchemeDTO entries as a response object. The explicit
 * no-argument constructor sets nothing, so the list stays null until setDepositDeductionSchemes or
 * a direct field assignment fills it. toString renders the object as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetAssetDepositDeductionSchemesResponse {

    public List<AssetDepositDeductionSchemeDTO> depositDeductionSchemes;

    public GetAssetDepositDeductionSchemesResponse() {
    }

    public List<AssetDepositDeductionSchemeDTO> getDepositDeductionSchemes() {
        return depositDeductionSchemes;
    }

    public void setDepositDeductionSchemes(List<AssetDepositDeductionSchemeDTO> depositDeductionSchemes) {
        this.depositDeductionSchemes = depositDeductionSchemes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
