/*
 * Request for sending an SMS, identified by smsId and logId, with a send mode and namespace id.
 * Recipients can be chosen by community, building, address or organization ids, or listed directly
 * as mobile phone numbers. Getters and setters pass the stored references straight through, and
 * toString serializes the command as JSON through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SendSmsCommand {

    /**
     * ItemType names the element class of the list it annotates; communityIds, buildingIds,
     * addressIds and mobilePhones carry it.
     */
    @ItemType(Long.class)
    public List<Long> communityIds;

    @ItemType(Long.class)
    public List<Long> buildingIds;

    @ItemType(Long.class)
    public List<Long> addressIds;

    @ItemType(String.class)
    public List<String> mobilePhones;

    public Integer namespaceId;

    public Long smsId;

    /**
     * The send mode is a free-form String; this class checks no values against it.
     */
    public String sendMode;

    public Long logId;

    /**
     * Unlike the four lists above it, this list has no ItemType annotation.
     */
    public List<Long> organizationIds;

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public List<Long> getBuildingIds() {
        return buildingIds;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public Long getLogId() {
        return logId;
    }

    public List<String> getMobilePhones() {
        return mobilePhones;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Long> getOrganizationIds() {
        return organizationIds;
    }

    public String getSendMode() {
        return sendMode;
    }

    public Long getSmsId() {
        return smsId;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    public void setBuildingIds(List<Long> buildingIds) {
        this.buildingIds = buildingIds;
    }

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public void setMobilePhones(List<String> mobilePhones) {
        this.mobilePhones = mobilePhones;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationIds(List<Long> organizationIds) {
        this.organizationIds = organizationIds;
    }

    public void setSendMode(String sendMode) {
        this.sendMode = sendMode;
    }

    public void setSmsId(Long smsId) {
        this.smsId = smsId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
