/*
 * Collects the filters and paging values for a search over organization memberships. The filters
 * cover name, status, expiry range, member number, organization name, score range, manager name
 * and phone, and member type. Each is a boxed value that may be null, and the class holds no rule
 * for how null or empty values are treated. Paging uses an anchor instead of a page number:
 * pageAnchor pairs with nextPageAnchor in QueryOrganizationMembershipResponse.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class QueryOrganizationMembershipCommand {

    /**空间id*/
    public Integer namespaceId;

    /**名称*/
    public String name;

    /**状态*/
    public Byte status;

    /**到期时间*/
    public Long startDate;

    /**到期时间*/
    public Long endDate;

    /**会员编号*/
    public Long memberNumber;

    /**名称*/
    public String sourceName;

    /**积分段 开始*/
    public Long startScore;

    /**积分段 结束*/
    public Long endScore;

    /**负责人 名称*/
    public String managerName;

    /**负责人 手机*/
    public String managerPhone;

    /**租户类型*/
    public Byte memberType;

    /**上一页的最后一条*/
    public Long pageAnchor;

    /**分页大小*/
    public Integer pageSize;

    public Long getEndDate() {
        return endDate;
    }

    public Long getEndScore() {
        return endScore;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public Long getMemberNumber() {
        return memberNumber;
    }

    public Byte getMemberType() {
        return memberType;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getStartScore() {
        return startScore;
    }

    public Byte getStatus() {
        return status;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setEndScore(Long endScore) {
        this.endScore = endScore;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public void setMemberNumber(Long memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMemberType(Byte memberType) {
        this.memberType = memberType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStartScore(Long startScore) {
        this.startScore = startScore;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
