/*
 * Request to edit a tracking record on an opportunity: id names the record, and trackingTypeId,
 * trackingDate, content and trackerUid carry the new values. The addresses list uses
 * OpportunityTrackingAddressDTO, the same item type as OpportunityTrackingDTO, so address items
 * can move between the two without mapping. Unlike that DTO, it carries only ids and no type or
 * tracker names, and it adds organizationId next to the owner fields.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * @description: 更新跟进记录对象
 **/
public class UpdateOpportunityTrackingCommand {

    /**
     * 跟进记录id
     */
    public Long id;

    /**
     * 跟进方式类型id
     */
    public Long trackingTypeId;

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
     * 所属组织id
     */
    public Long organizationId;


    /**
     * Returns the list reference as stored. A null list and an empty list both pass through, and
     * nothing here treats them differently.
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

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getTrackerUid() {
        return trackerUid;
    }

    /**
     * trackingDate is a mutable java.sql.Timestamp held by reference, so editing the returned
     * object edits this command's date.
     */
    public Timestamp getTrackingDate() {
        return trackingDate;
    }

    public Long getTrackingTypeId() {
        return trackingTypeId;
    }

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

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTrackerUid(Long trackerUid) {
        this.trackerUid = trackerUid;
    }

    public void setTrackingDate(Timestamp trackingDate) {
        this.trackingDate = trackingDate;
    }

    public void setTrackingTypeId(Long trackingTypeId) {
        this.trackingTypeId = trackingTypeId;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString, with the nested address items
        // included in the object passed to it.
        return StringHelper.toJsonString(this);
    }
}
