/*
 * Holds the query values for listing photo sync results as a bean whose public fields are mirrored
 * by getters and setters. Only pageSize carries @NotNull, so a Bean Validation pass rejects a
 * command without it while every other filter may stay null. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListPhotoSyncResultCommand {

    public Long ownerId;

    public Byte ownerType;

    public Byte authType;

    public Byte resCode;

    public String search;

    /**
     * The sync time window is two separate nullable Longs, and this class keeps no rule tying
     * qrySyncFromTime to qrySyncEndTime.
     */
    public Long qrySyncFromTime;

    public Long qrySyncEndTime;

    public Long userId;

    @NotNull
    public Integer pageSize;

    public Long pageAnchor;

    /**
     * namespaceId is an Integer while the owner and user ids are Long, so their ranges differ when
     * values are copied between them.
     */
    public Integer namespaceId;

    public Byte getAuthType() {
        return authType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getQrySyncEndTime() {
        return qrySyncEndTime;
    }

    public Long getQrySyncFromTime() {
        return qrySyncFromTime;
    }

    public Byte getResCode() {
        return resCode;
    }

    public String getSearch() {
        return search;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQrySyncEndTime(Long qrySyncEndTime) {
        this.qrySyncEndTime = qrySyncEndTime;
    }

    public void setQrySyncFromTime(Long qrySyncFromTime) {
        this.qrySyncFromTime = qrySyncFromTime;
    }

    public void setResCode(Byte resCode) {
        this.resCode = resCode;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
