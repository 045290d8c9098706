/*
 * Describes one property linked to a hotline agent: building, community and apartment names with
 * their ids, size, floor, orientation and two coded status bytes. Fields are set one by one
 * through setters with no validation. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class HotlineAddressDto {

    /**
     * Id of this address record, kept separate from buildingId, communityId and buildingFloorId.
     */
    public Long id;

    //楼栋ID
    public Long buildingId;

    //楼栋名称
    public String buildingName;

    //经营性门牌名称
    public String businessApartmentName;

    //小区id
    public Long communityId;

    //小区名称
    public String communityName;

    //门牌名称
    public String apartmentName;

    //面积
    public Double areaSize;

    //投资性质（0:个人 1:公司）
    public Byte investmentType;

    //楼层号
    public String apartmentFloor;

    //租住状态（0:自住 1:出租）
    public Byte livingStatus;

    // 客户和房源关联表楼层ID
    public Long buildingFloorId;

    // 楼栋朝向
    public String orientation;

    /**
     * The floor is kept as text, not as a number, so any label is accepted as given.
     */
    public String getApartmentFloor() {
        return apartmentFloor;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    /**
     * Boxed Double, so null stands for no recorded area; unboxing it without a check throws
     * NullPointerException.
     */
    public Double getAreaSize() {
        return areaSize;
    }

    public Long getBuildingFloorId() {
        return buildingFloorId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getBusinessApartmentName() {
        return businessApartmentName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the raw byte code described on the field. Null means no value was set, and codes
     * other than 0 and 1 are not rejected anywhere here.
     */
    public Byte getInvestmentType() {
        return investmentType;
    }

    public Byte getLivingStatus() {
        return livingStatus;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setApartmentFloor(String apartmentFloor) {
        this.apartmentFloor = apartmentFloor;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public void setBuildingFloorId(Long buildingFloorId) {
        this.buildingFloorId = buildingFloorId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setBusinessApartmentName(String businessApartmentName) {
        this.businessApartmentName = businessApartmentName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvestmentType(Byte investmentType) {
        this.investmentType = investmentType;
    }

    public void setLivingStatus(Byte livingStatus) {
        this.livingStatus = livingStatus;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    /**
     * Delegates to StringHelper.toJsonString, the same call IsMessageNotifyType.toString uses,
     * rather than listing fields by hand.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
