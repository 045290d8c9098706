/*
 * Request object describing a historical apartment record for an address: its name and number,
 * three area figures as Double, and a free-text remark.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>addressId: 门牌id </li>
 * <li>apartmentName: 门牌名 </li>
 * <li>areaSize: 门牌面积 </li>
 * <li>sharedArea: 可分摊面积 </li>
 * <li>useArea: 可使用面积 </li>
 * <li>remark: 备注 </li>
 * </ul>
 */
public class CreateHistoryApartmentCommand {
    /**
     * Boxed id; nothing in this class requires it to be set.
     */
    public Long addressId;
    public String  apartmentName;
    public String  apartmentNumber;
    /**
     * Areas are boxed Double, so null means not given; no relation among areaSize, sharedArea and
     * useArea is enforced here, so a total of 100.0 with 20.0 shared and 85.0 usable is accepted.
     */
    public Double  areaSize;
    public Double  sharedArea;
    public Double  useArea;
    /**
     * Free text with no length limit in this class.
     */
    public String  remark;

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public String getRemark() {
        return remark;
    }

    public Double getSharedArea() {
        return sharedArea;
    }

    public Double getUseArea() {
        return useArea;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSharedArea(Double sharedArea) {
        this.sharedArea = sharedArea;
    }

    public void setUseArea(Double useArea) {
        this.useArea = useArea;
    }
    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with this object.
        return StringHelper.toJsonString(this);
    }
}
