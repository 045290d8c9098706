/*
 * Holds one merchant's audit summary as public fields with plain getters and setters that neither
 * check nor copy values; MerchantAuditInfoDTOResponse keeps a list of these.
 */
package com.taltevo.rest.promotion.merchant;

import java.sql.Timestamp;

/**
 * No constructor is declared, so every field starts as null until it is assigned.
 */
public class MerchantAuditInfoDTO {

    //商户id
    public Long id;
    //商户名称
    public String name;
    //商户负责人姓名
    public String merchantOwnerName;
    //商户申请人姓名
    public String creatorName;
    //商户审批人的姓名
    public String lastAuditName;
    //商户状态
    public Byte status;
    //商户审批人的用户id
    public Long lastAuditId;
    //审批理由
    public String auditReason;
    //商户创建时间
    public Timestamp createTime;
    //商户总订单金额
    public Long totalOrderAmount;
    //商户总订单数目
    public Long totalOrderCount;

    public String getAuditReason() {
        return auditReason;
    }

    /**
     * The returned Timestamp is the stored mutable object, so changing it also changes this DTO.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getId() {
        return id;
    }

    public Long getLastAuditId() {
        return lastAuditId;
    }

    public String getLastAuditName() {
        return lastAuditName;
    }

    public String getMerchantOwnerName() {
        return merchantOwnerName;
    }

    public String getName() {
        return name;
    }

    /**
     * status is a boxed Byte: its range is -128 to 127, and unboxing it while null throws
     * NullPointerException.
     */
    public Byte getStatus() {
        return status;
    }

    /**
     * totalOrderAmount is a whole Long, so it cannot hold a fractional part, and it reads null
     * when never set.
     */
    public Long getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public Long getTotalOrderCount() {
        return totalOrderCount;
    }

    /**
     * Setters overwrite without validation and accept null.
     */
    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastAuditId(Long lastAuditId) {
        this.lastAuditId = lastAuditId;
    }

    public void setLastAuditName(String lastAuditName) {
        this.lastAuditName = lastAuditName;
    }

    public void setMerchantOwnerName(String merchantOwnerName) {
        this.merchantOwnerName = merchantOwnerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTotalOrderAmount(Long totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public void setTotalOrderCount(Long totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }
}
