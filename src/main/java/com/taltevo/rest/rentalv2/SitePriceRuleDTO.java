/*
 * Groups a Byte price type and a Byte rental type with a list of SitePricePackageDTO entries. The
 * list setter stores the reference it receives and the getter returns that same reference, so
 * caller and DTO share one mutable list.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a site price rule.
 */
public class SitePriceRuleDTO {
    public Byte priceType;
    public List<SitePricePackageDTO> pricePackages;
    /**
     * RentalType.fromCode can read this code as HOUR, HALFDAY or DAY.
     */
    public Byte rentalType;

    public Byte getPriceType() {
        return priceType;
    }

    public void setPriceType(Byte priceType) {
        this.priceType = priceType;
    }

    public List<SitePricePackageDTO> getPricePackages() {
        return pricePackages;
    }

    public void setPricePackages(List<SitePricePackageDTO> pricePackages) {
        this.pricePackages = pricePackages;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
