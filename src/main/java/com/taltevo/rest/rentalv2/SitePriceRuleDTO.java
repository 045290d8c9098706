package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a site price rule.
 */
public class SitePriceRuleDTO {
    public String priceType;
    public List<SitePricePackageDTO> pricePackages;
    public String rentalType;

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public List<SitePricePackageDTO> getPricePackages() {
        return pricePackages;
    }

    public void setPricePackages(List<SitePricePackageDTO> pricePackages) {
        this.pricePackages = pricePackages;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
