/*
 * Response body that lists region codes with their names. It also carries a byte flag saying
 * whether overseas phone numbers are supported, and toString renders it as JSON.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>regionCodeDTOS: 国家代码及名称</li>
 * </ul>
 */
public class ListAllRegionCodeResponse {
    /**
     * Byte wrapper, so null means the flag was never set. This class does not define which byte
     * values mean supported.
     */
    public Byte isSupportOverseasPhone;

    public List<RegionCodeDTO> regionCodeDTOS;

    public ListAllRegionCodeResponse() {

    }

    public Byte getIsSupportOverseasPhone() {
        return isSupportOverseasPhone;
    }

    public List<RegionCodeDTO> getRegionCodeDTOS() {
        return regionCodeDTOS;
    }

    public void setIsSupportOverseasPhone(Byte isSupportOverseasPhone) {
        this.isSupportOverseasPhone = isSupportOverseasPhone;
    }

    public void setRegionCodeDTOS(List<RegionCodeDTO> regionCodeDTOS) {
        this.regionCodeDTOS = regionCodeDTOS;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
