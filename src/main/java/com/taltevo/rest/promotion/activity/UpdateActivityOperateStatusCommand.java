/*
 * Request carrier holding merchantId, operateStatus, id and namespaceId, where each getter returns
 * and each setter overwrites the matching public field, so both access paths see the same value.
 */
package com.taltevo.rest.promotion.activity;

public class UpdateActivityOperateStatusCommand {
    /**
     * 商户id
     */
    public Long merchantId;

    /**
     * 商户营销活动状态
     */
    public Byte operateStatus;

    public Long id;

    public Integer namespaceId;

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOperateStatus() {
        return operateStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Takes a boxed Byte, so null is stored and passed on unchanged, with no range check.
     */
    public void setOperateStatus(Byte operateStatus) {
        this.operateStatus = operateStatus;
    }
}
