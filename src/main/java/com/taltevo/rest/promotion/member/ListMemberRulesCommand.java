/*
 * Filter and paging request for member rules. Namespace, app name, member type, calculation type
 * and status narrow the list, while pageAnchor and pageSize pick the page. No field carries a
 * validation annotation, so each may be null, and the accessors only copy the public fields.
 */
package com.taltevo.rest.promotion.member;

/**
 * <p>
 * 查看会员规则列表
 * </p>
 */
public class ListMemberRulesCommand {
    /**
     * 域空间id
     */
    public Integer namespaceId;

    /**
     * 所属应用名称
     */
    public String appName;

    /**
     * 会员类型
     */
    public Byte memberType;

    /**
     * 计算类型
     */
    public Byte arithmeticType;

    /**
     * 状态
     */
    public Byte status;

    /**
     * 锚点
     */
    public Long pageAnchor;

    /**
     * 分页大小
     */
    public Integer pageSize;


    public String getAppName() {
        return appName;
    }

    /**
     * A Byte that ArithmeticType.fromCode can read: 1 gives REWARD, 2 gives PUNISHMENT, and
     * anything else gives null.
     */
    public Byte getArithmeticType() {
        return arithmeticType;
    }

    public Byte getMemberType() {
        return memberType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * Pairs by name with ListMemberRulesResponse.nextPageAnchor; a null anchor gets no special
     * handling in this class.
     */
    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getStatus() {
        return status;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setArithmeticType(Byte arithmeticType) {
        this.arithmeticType = arithmeticType;
    }

    public void setMemberType(Byte memberType) {
        this.memberType = memberType;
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

    public void setStatus(Byte status) {
        this.status = status;
    }
}
