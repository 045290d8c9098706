/*
 * Describes one follow-up entry on an opportunity: its type by id and name, when it happened, who
 * did it by uid and name, what was written, and which opportunity it belongs to through
 * opportunityId. The addresses list holds OpportunityTrackingAddressDTO items, each with its own
 * trackingId field, so a record and its addresses are read together as parent and children.
 * Namespace and owner fields scope the record the same way they scope each address item. Accessors
 * are plain pass-throughs, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * @description: 跟进记录DTO
 **/
public class OpportunityTrackingDTO {

    /**
     * id
     */
    public Long id;

    /**
     * 跟进类型id
     */
    public Long trackingTypeId;

    /**
     * 跟进类型名称
     */
    public String trackingTypeName;

    /**
     * 跟进时间
     */
    public Timestamp trackingDate;

    /**
     * 跟进内容
     */
    public String content;

    /**
     * 跟进人uid
     */
    public Long trackerUid;

    /**
     * 跟进人姓名
     */
    public String trackerName;

    /**
     * 商机id
     */
    public Long opportunityId;

    /**
     * 跟进记录地址列表
     */
    public List<OpportunityTrackingAddressDTO> addresses;

    /**
     * 域空间ID
     */
    public Integer namespaceId;

    /**
     * 所属组织ID
     */
    public Long ownerId;

    /**
     * 所属组织类型
     */
    public String ownerType;


    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this DTO as well.
     */
    public List<OpportunityTrackingAddressDTO> getAddresses() {
        return addresses;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public Long getTrackerUid() {
        return trackerUid;
    }

    /**
     * trackingDate is a mutable java.sql.Timestamp, and the getter hands out the same instance, so
     * changing the returned object changes this record's date.
     */
    public Timestamp getTrackingDate() {
        return trackingDate;
    }

    public Long getTrackingTypeId() {
        return trackingTypeId;
    }

    public String getTrackingTypeName() {
        return trackingTypeName;
    }

    /**
     * Stores the caller's list reference as is. Null is accepted, so code reading addresses has to
     * allow for a null list as well as an empty one.
     */
    public void setAddresses(List<OpportunityTrackingAddressDTO> addresses) {
        this.addresses = addresses;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public void setTrackerUid(Long trackerUid) {
        this.trackerUid = trackerUid;
    }

    /**
     * Keeps the given Timestamp instance rather than a copy, so a later change to that object by
     * the caller also changes this record.
     */
    public void setTrackingDate(Timestamp trackingDate) {
        this.trackingDate = trackingDate;
    }

    public void setTrackingTypeId(Long trackingTypeId) {
        this.trackingTypeId = trackingTypeId;
    }

    public void setTrackingTypeName(String trackingTypeName) {
        this.trackingTypeName = trackingTypeName;
    }

    @Override
    public String toString() {
        // Same JSON text form as the address DTO. The nested addresses are passed along inside
        // this object to the same helper.
        return StringHelper.toJsonString(this);
    }
}
