/*
 * Extends CouponAppResponse with the paging and filter inputs and the results of an enterprise
 * distribution listing: namespace, organization, data type, page size and anchor, the detail rows
 * and the target user ids.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.rest.promotion.coupon.couponmanagement.CouponAppResponse;

import java.util.List;

/**
 * <pre>
 * Description: 企业发放实体
 * </pre>
 */
public class EnterpriseDistributionDTO extends CouponAppResponse {

    public static final long serialVersionUID = 4683789504922067804L;

    public Integer namespaceId;

    public Long organizationId;

    public Integer dataType;

    public Integer pageSize;

    /**
     * pageSize and pageAnchor are wrappers, so either can be null; nothing here supplies a default
     * page size or a first anchor.
     */
    public Long pageAnchor;

    /**
     * 列表
     */
    public List<ObtainDetailsExtendDTO> obtainDetailsExtendDTOList;

    /**
     * 发放范围
     */
    public List<Long> targetUserList;

    public Integer getDataType() {
        return dataType;
    }

    /**
     * Overrides the inherited accessor to return this class's own namespaceId field; through
     * dynamic dispatch, even a caller holding a CouponAppResponse reference gets this value.
     */
    @Override
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<ObtainDetailsExtendDTO> getObtainDetailsExtendDTOList() {
        return obtainDetailsExtendDTOList;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Long> getTargetUserList() {
        return targetUserList;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * Paired with the getter override so that both read and write the field declared here;
     * overriding only one of the two would let them disagree.
     */
    @Override
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setObtainDetailsExtendDTOList(List<ObtainDetailsExtendDTO> obtainDetailsExtendDTOList) {
        this.obtainDetailsExtendDTOList = obtainDetailsExtendDTOList;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The target user list is stored by reference, so changes the caller makes to it later show up
     * here.
     */
    public void setTargetUserList(List<Long> targetUserList) {
        this.targetUserList = targetUserList;
    }
}
