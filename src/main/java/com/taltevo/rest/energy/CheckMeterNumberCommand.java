/*
 * Request to check a meter number within a community and namespace.
 */
package com.taltevo.rest.energy;

/**
 * <ul>
 * <li>namespaceId: 域空间id</li>
 * <li>communityId: 小区id</li>
 * <li>meterNumber: 表号</li>
 * </ul>
 */
public class CheckMeterNumberCommand {

    public Long communityId;

    /**
     * meterNumber is plain text with no trimming, case or uniqueness rule applied here.
     */
    public String meterNumber;

    /**
     * There is no toString override, so printing uses Object's default form.
     */
    public Integer namespaceId;

    public Long getCommunityId() {
        return communityId;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
