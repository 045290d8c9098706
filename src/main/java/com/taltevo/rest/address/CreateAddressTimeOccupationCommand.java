/*
 * Request object for recording time occupations of addresses for one customer in a community. It
 * carries a list of AddressTimeOccupationDTO entries, one time window given by startTime and
 * endTime, and effective and delete flags as bytes. It only holds values and does not check that
 * startTime precedes endTime or that the list is non-empty.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>namespaceId:域空间id</li>
 * <li>communityId:园区id</li>
 * <li>customerId:公司id</li>
 * <li>occupationDTOS:占用列表</li>
 * <li>startTime:开始时间</li>
 * <li>endTime:结束时间</li>
 * <li>effectiveFlag:是否生效</li>
 * <li>deleteFlag:是否删除</li>
 * </ul>
 */
public class CreateAddressTimeOccupationCommand {
    public Integer namespaceId;
    public Long communityId;
    public Long customerId;
    /**
     * The setter stores the list reference and the getter returns it as is, so a change made
     * through either side shows up on the other.
     */
    public List<AddressTimeOccupationDTO> occupationDTOS;
    /**
     * Long values with no unit given here; both bounds are boxed and may be null.
     */
    public Long startTime;
    public Long endTime;
    /**
     * The flags are Byte rather than boolean, so null, 0 and any other byte value can all be held.
     */
    public Byte effectiveFlag;
    public Byte deleteFlag;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Byte getEffectiveFlag() {
        return effectiveFlag;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<AddressTimeOccupationDTO> getOccupationDTOS() {
        return occupationDTOS;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOccupationDTOS(List<AddressTimeOccupationDTO> occupationDTOS) {
        this.occupationDTOS = occupationDTOS;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
