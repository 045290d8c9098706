/*
 * Request bean naming one investment ad and one address to look up; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetInvestmentAdByAddrCommand {

    /**
     * 广告编号
     */
    @NotNull
    public Long investmentAdId;

    /**
     * 房源编号
     */
    @NotNull
    public Long addressId;

    public GetInvestmentAdByAddrCommand() {
    }

    public Long getAddressId() {
        return addressId;
    }

    public Long getInvestmentAdId() {
        return investmentAdId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setInvestmentAdId(Long investmentAdId) {
        this.investmentAdId = investmentAdId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
