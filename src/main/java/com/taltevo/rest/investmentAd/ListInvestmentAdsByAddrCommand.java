/*
 * Request bean for listing investment ads by address scope. It holds namespace, organization, one
 * community id or a list of them, a scope byte, and paging by anchor and page size, all boxed and
 * null until set.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * communityId and communityIds are stored side by side; nothing in this class decides which one
 * applies when both are set.
 */
public class ListInvestmentAdsByAddrCommand {

    /**
     * 域空间ID
     */
    public Integer namespaceId;

    /**
     * 公司ID
     */
    public Long organizationId;

    /**
     * 小区ID
     */
    public Long communityId;

    /**
     * 小区IDs
     */
    @ItemType(Long.class)
    public List<Long> communityIds;

    /**
     * 查询范围
     */
    public Byte allScope;

    /**
     * 分页下界
     */
    public Long PageAnchor;

    /**
     * 分页个数
     */
    public Integer pageSize;

    public ListInvestmentAdsByAddrCommand() {
    }

    public Byte getAllScope() {
        return allScope;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageAnchor() {
        return PageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAllScope(Byte allScope) {
        this.allScope = allScope;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Java names are case-sensitive, so the parameter pageAnchor does not shadow the field
     * PageAnchor, and the assignment needs no this.
     */
    public void setPageAnchor(Long pageAnchor) {
        PageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
