/*
 * Describes one organization membership as returned to callers. It joins organization data, such
 * as source, contacts, lease terms and managers, with membership data, such as number, level,
 * type, score and expiry. It is Serializable with a fixed version id. It holds dates as java.sql
 * Timestamp and Date objects instead of the Long values OrganizationMembershipCommand uses. All
 * fields are public and each accessor reads or writes one field directly, so no value here is
 * derived from another.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;

public class OrganizationMembershipDTO implements Serializable {

    /**
     * Keep this value unchanged to stay compatible with instances already serialized under it; a
     * different value makes those fail to deserialize.
     */
    public static final long serialVersionUID = -6037033782128429412L;
    /**空间id*/
    public Integer namespaceId;

    /**租户id*/
    public Long sourceId;

    /**会员名称*/
    public String name;

    /**会员类型*/
    public Byte memberType;

    /**积分（初始积分+累计积分）*/
    public Long score;

    /**基础积分*/
    public Long baseScore;

    /**会员id*/
    public Long id;

    /**会员等级*/
    public String membershipLevel;

    /**会员编号*/
    public Long memberNumber;

    /**租户名称*/
    public String sourceName;

    /**状态*/
    public Byte status;

    /**租期开始时间*/
    public Timestamp startRentDate;

    /**租期结束时间*/
    public Timestamp endRentDate;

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

    /**到期时间*/
    public Date validityPeriodDate;

    /**负责人信息*/
    @ItemType(OrganizationManagerDTO.class)
    public List<OrganizationManagerDTO> organizationManagerDTOList;

    /**
     * Returns the stored Date object; since Date is mutable, calling setTime on the result changes
     * this DTO.
     */
    public Date getValidityPeriodDate() {
        return validityPeriodDate;
    }

    public void setValidityPeriodDate(Date validityPeriodDate) {
        this.validityPeriodDate = validityPeriodDate;
    }

    public Byte getMemberType() {
        return memberType;
    }

    public void setMemberType(Byte memberType) {
        this.memberType = memberType;
    }

    public Long getBaseScore() {
        return baseScore;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * The caller gets the DTO's own Timestamp instance, not a copy, so changing it also changes
     * the lease end held here.
     */
    public Timestamp getEndRentDate() {
        return endRentDate;
    }

    public Long getId() {
        return id;
    }

    public Long getMemberNumber() {
        return memberNumber;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<OrganizationManagerDTO> getOrganizationManagerDTOList() {
        return organizationManagerDTOList;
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

    public Long getScore() {
        return score;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Timestamp getStartRentDate() {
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

    public void setEndRentDate(Timestamp endRentDate) {
        this.endRentDate = endRentDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberNumber(Long memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Stores the list by reference; changes the caller later makes to that list show up in this
     * DTO.
     */
    public void setOrganizationManagerDTOList(List<OrganizationManagerDTO> organizationManagerDTOList) {
        this.organizationManagerDTOList = organizationManagerDTOList;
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

    public void setScore(Long score) {
        this.score = score;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartRentDate(Timestamp startRentDate) {
        this.startRentDate = startRentDate;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
