/*
 * Request body for updating the time occupations tied to one source, named by sourceId and
 * sourceType, together with a customer id. The occupations themselves arrive as a list of
 * AddressTimeOccupationDTO items, and two Byte flags travel with them. Nothing is validated here;
 * fields are nullable wrappers and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateAddressTimeOccupationCommand {

    public Long sourceId;

    public String sourceType;

    public Long customerId;

    /**
     * Stored by reference through the setter; a null or empty list is passed on unchanged.
     */
    public List<AddressTimeOccupationDTO> occupationDTOS;

    public Byte deleteFlag;

    public Byte effectiveFlag;

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Byte getEffectiveFlag() {
        return effectiveFlag;
    }

    public List<AddressTimeOccupationDTO> getOccupationDTOS() {
        return occupationDTOS;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setEffectiveFlag(Byte effectiveFlag) {
        this.effectiveFlag = effectiveFlag;
    }

    public void setOccupationDTOS(List<AddressTimeOccupationDTO> occupationDTOS) {
        this.occupationDTOS = occupationDTOS;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
