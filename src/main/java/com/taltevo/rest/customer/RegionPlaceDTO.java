/*
 * A place given as province, city and area ids. Any of the three may be null, and nothing checks
 * that they nest, for example that the city lies in the province. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class RegionPlaceDTO {

    public Long provinceId;
    public Long cityId;
    public Long areaId;

    public RegionPlaceDTO() {
    }

    public Long getAreaId() {
        return areaId;
    }

    public Long getCityId() {
        return cityId;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
