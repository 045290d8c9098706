/*
 * Read form of a customer logistics line: the same core fields as CustomerLogisticsLineCommand
 * except orgId, plus creation and update timestamps with the user ids behind them. Three String
 * name fields sit beside the raw returnFlag and the two RegionPlaceDTO places. Nothing here fills
 * the name fields from the raw values, so whoever builds the object sets both. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class CustomerLogisticsLineDTO {

    public Long id;
    public Integer namespaceId;
    /**
     * java.sql.Timestamp keeps the time of day down to nanoseconds, unlike the java.sql.Date used
     * in CreditAuthDTO.
     */
    public Timestamp createTime;
    public Timestamp updateTime;
    /**
     * creatorUid and updaterUid are boxed Longs, null until set; no check ties them to createTime
     * or updateTime.
     */
    public Long     creatorUid;
    public Long           updaterUid;
    public Long           communityId;
    public Long           customerId;
    public String         name;
    /**
     * A Long with no range check, the same as in the command.
     */
    public Long           returnFlag;
    /**
     * Places are shared by reference with whatever object was passed to the setter.
     */
    public RegionPlaceDTO fromPlace;
    public RegionPlaceDTO targetPlace;
    /**
     * returnFlagName, fromPlaceName and targetPlaceName are independent of returnFlag, fromPlace
     * and targetPlace. Updating a raw value leaves its name as it was, so set both together.
     */
    public String returnFlagName;
    public String fromPlaceName;
    public String targetPlaceName;


    /**
     * The no-argument constructor leaves every field null.
     */
    public CustomerLogisticsLineDTO() {

    }

    public Long getCommunityId() {
        return communityId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public RegionPlaceDTO getFromPlace() {
        return fromPlace;
    }

    public String getFromPlaceName() {
        return fromPlaceName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getReturnFlag() {
        return returnFlag;
    }

    public String getReturnFlagName() {
        return returnFlagName;
    }

    public RegionPlaceDTO getTargetPlace() {
        return targetPlace;
    }

    public String getTargetPlaceName() {
        return targetPlaceName;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public Long getUpdaterUid() {
        return updaterUid;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setFromPlace(RegionPlaceDTO fromPlace) {
        this.fromPlace = fromPlace;
    }

    public void setFromPlaceName(String fromPlaceName) {
        this.fromPlaceName = fromPlaceName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setReturnFlag(Long returnFlag) {
        this.returnFlag = returnFlag;
    }

    public void setReturnFlagName(String returnFlagName) {
        this.returnFlagName = returnFlagName;
    }

    public void setTargetPlace(RegionPlaceDTO targetPlace) {
        this.targetPlace = targetPlace;
    }

    public void setTargetPlaceName(String targetPlaceName) {
        this.targetPlaceName = targetPlaceName;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdaterUid(Long updaterUid) {
        this.updaterUid = updaterUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
