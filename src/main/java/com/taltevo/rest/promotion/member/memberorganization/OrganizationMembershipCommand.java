/*
 * Carries the input for one organization membership: the organization it belongs to, its base
 * score, status, lease terms, contacts and a list of managers. Unlike OrganizationMembershipDTO it
 * is not Serializable and takes the rent dates as Long instead of Timestamp. Its manager list is
 * named organizationManagerList where the DTO uses organizationManagerDTOList. Code copying
 * between the two by field name or type has to handle all three differences. Every field is public
 * and boxed, so any of them may be null, and nothing here checks them.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.util.List;

public class OrganizationMembershipCommand {

    /**空间id*/
    public Integer namespaceId;

    /**组织id  园区传园区  公司传企业*/
    public Long sourceId;

    /**组织名称*/
    public String sourceName;

    /**会员id*/
    public Long id;

    /**积分*/
    public Long baseScore;

    /**状态*/
    public Byte status;

    /**租期开始时间*/
    public Long startRentDate;

    /**租期结束时间*/
    public Long endRentDate;

    /**联系人*/
    public String contactName;

    /**联系电话*/
    public String contactPhone;

    /**租赁金额*/
    public Long rentAmount;

    /**租赁面积*/
    public Long rentArea;

    /**备注*/
    public String remark;

    /**负责人信息*/
    @ItemType(OrganizationManagerDTO.class)
    public List<OrganizationManagerDTO> organizationManagerList;

    public Long getBaseScore() {
        return baseScore;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Long getEndRentDate() {
        return endRentDate;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<OrganizationManagerDTO> getOrganizationManagerList() {
        return organizationManagerList;
    }

    public String getRemark() {
        return remark;
    }

    public Long getRentAmount() {
        return rentAmount;
    }

    public Long getRentArea() {
        return rentArea;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Long getStartRentDate() {
        return startRentDate;
    }

    public Byte getStatus() {
        return status;
    }

    public void setBaseScore(Long baseScore) {
        this.baseScore = baseScore;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setEndRentDate(Long endRentDate) {
        this.endRentDate = endRentDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Stores the caller's list without copying, so the command and the caller share one list.
     */
    public void setOrganizationManagerList(List<OrganizationManagerDTO> organizationManagerList) {
        this.organizationManagerList = organizationManagerList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRentAmount(Long rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setRentArea(Long rentArea) {
        this.rentArea = rentArea;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartRentDate(Long startRentDate) {
        this.startRentDate = startRentDate;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
