/*
 * Carries an edit to one existing fee map. id, merchantId, feeName, serviceType and taxMainCode
 * carry @NotNull, while merchantType, status and serviceName are optional. These constraints only
 * act when a Bean Validation validator checks the object; the setters accept null without
 * complaint.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import javax.validation.constraints.NotNull;

public class UpdateFeeMapCommand {

    /**
     * Unlike the id in UpdateMerchantDefaultConfigCommand, this id is required, so a command
     * without it fails validation.
     */
    @NotNull
    public Long id;

    /**商户id*/
    @NotNull
    public Long merchantId;

    /**商户类别：SHIJI/FABU*/
    public String merchantType;

    /**状态：INVALID/EFFECTIVE*/
    public Byte status;

    /**费项名称*/
    @NotNull
    public String feeName;

    /**服务类型*/
    @NotNull
    public String serviceType;

    /**服务名称*/
    public String serviceName;

    /**商品代码*/
    @NotNull
    public String taxMainCode;

    public String getFeeName() {
        return feeName;
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    /**
     * Returns null when no status was sent, since the field is a boxed Byte with no default.
     */
    public Byte getStatus() {
        return status;
    }

    public String getTaxMainCode() {
        return taxMainCode;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTaxMainCode(String taxMainCode) {
        this.taxMainCode = taxMainCode;
    }
}
