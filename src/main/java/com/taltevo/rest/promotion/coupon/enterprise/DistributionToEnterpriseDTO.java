/*
 * Describes one distribution aimed at a single enterprise: the namespace, merchant and enterprise
 * it targets, a free-text remark, the enterprise administrators and the list of volume
 * distributions to carry out. It is a serializable bean with public fields and plain accessors, so
 * it moves data between layers and applies no rules of its own.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * Description: 发放企业实体
 * </pre>
 */
public class DistributionToEnterpriseDTO implements Serializable {

    public static final long serialVersionUID = -7370777649910852363L;

    public Integer namespaceId;

    public Long merchantId;

    public Long enterpriseId;

    public String enterpriseName;

    public String remark;

    /**
     * 企管
     */
    public List<EnterpriseAdminDTO> enterpriseAdminList;

    /**
     * 发放清单
     */
    public List<VolumeDistributionDTO> distributionList;

    public List<VolumeDistributionDTO> getDistributionList() {
        return distributionList;
    }

    public List<EnterpriseAdminDTO> getEnterpriseAdminList() {
        return enterpriseAdminList;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the caller's list itself, not a copy, so later additions or removals through that
     * reference also change this object; a null list stays null.
     */
    public void setDistributionList(List<VolumeDistributionDTO> distributionList) {
        this.distributionList = distributionList;
    }

    /**
     * Kept by reference like the distribution list. Serializing this object throws
     * NotSerializableException if the list or any of its elements is not serializable.
     */
    public void setEnterpriseAdminList(List<EnterpriseAdminDTO> enterpriseAdminList) {
        this.enterpriseAdminList = enterpriseAdminList;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
