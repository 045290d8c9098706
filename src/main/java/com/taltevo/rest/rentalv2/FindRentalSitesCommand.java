/*
 * Gathers the criteria of the find rental sites call: owner type and id, resource type id, rental
 * type, a start and end time with their startTimeAmorPm and endTimeAmorPm bytes, a least and most
 * people count, a list of Long ids under structureList, show time start and end, an anchor, a
 * scene type and an allowRent byte. Every one of the sixteen fields is public with a pass-through
 * getter and setter, and toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the find rental sites call.
 */
public class FindRentalSitesCommand {
    public String ownerType;
    public Long ownerId;
    public Long resourceTypeId;
    public Byte rentalType;
    /**
     * startTime and endTime are bare Longs set independently; nothing here requires startTime to
     * be at or before endTime.
     */
    public Long startTime;
    public Long endTime;
    public Byte startTimeAmorPm;
    public Byte endTimeAmorPm;
    /**
     * peopleSpecLeast and peopleSpecMost are set independently, so a least above the most is not
     * rejected here; both are boxed Integers that stay null until set.
     */
    public Integer peopleSpecLeast;
    public Integer peopleSpecMost;
    /**
     * Kept by reference: the setter stores the caller's list and the getter returns it, so changes
     * to that list are seen through this command.
     */
    public List<Long> structureList;
    public Long showTimeStart;
    public Long showTimeEnd;
    /**
     * anchor is a single Long, not paired with any next-anchor field in this class.
     */
    public Long anchor;
    public String sceneType;
    public Byte allowRent;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Byte getStartTimeAmorPm() {
        return startTimeAmorPm;
    }

    public void setStartTimeAmorPm(Byte startTimeAmorPm) {
        this.startTimeAmorPm = startTimeAmorPm;
    }

    public Byte getEndTimeAmorPm() {
        return endTimeAmorPm;
    }

    public void setEndTimeAmorPm(Byte endTimeAmorPm) {
        this.endTimeAmorPm = endTimeAmorPm;
    }

    public Integer getPeopleSpecLeast() {
        return peopleSpecLeast;
    }

    public void setPeopleSpecLeast(Integer peopleSpecLeast) {
        this.peopleSpecLeast = peopleSpecLeast;
    }

    public Integer getPeopleSpecMost() {
        return peopleSpecMost;
    }

    public void setPeopleSpecMost(Integer peopleSpecMost) {
        this.peopleSpecMost = peopleSpecMost;
    }

    public List<Long> getStructureList() {
        return structureList;
    }

    public void setStructureList(List<Long> structureList) {
        this.structureList = structureList;
    }

    public Long getShowTimeStart() {
        return showTimeStart;
    }

    public void setShowTimeStart(Long showTimeStart) {
        this.showTimeStart = showTimeStart;
    }

    public Long getShowTimeEnd() {
        return showTimeEnd;
    }

    public void setShowTimeEnd(Long showTimeEnd) {
        this.showTimeEnd = showTimeEnd;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public Byte getAllowRent() {
        return allowRent;
    }

    public void setAllowRent(Byte allowRent) {
        this.allowRent = allowRent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
