/*
 * Holds the fields for saving a points bank as a plain mutable bean: an optional bank id, the
 * namespace, merchant and point name, an expiry span and unit, an exchange rate and a notice. Each
 * field is public and also has a getter and setter, so callers and serializers can use either
 * route, and no method checks, converts or relates any value.
 */
package com.taltevo.rest.promotion.point.pointbank;

import javax.validation.constraints.NotNull;

/**
 * 保存积分银行
 */
public class SavePointBankCommand {

    /**
     * 银行Id
     */
    public Long id;

    /**
     * 域空间Id
     * <ul>
     *  <li>notNull</li>
     * </ul>
     */
    @NotNull
    public Integer namespaceId;

    /**
     * 域空间name
     */
    public String namespaceName;
    
    /**
     * Merchant id with no constraint annotation, so it may still be null after validation runs.
     */
    public Long merchantId;

    public String pointName;
    
    /**
     * 自带期限时间
     */
    public Integer periodSpan;
    
    /**
     * 过期单位
     */
    public Byte periodUnit;
    
    /**
     * 兑换率
     */
    public Integer exchangeRate;

    /**
     * 温馨提示
     */
    public String notice;

    /**
     * The exchange rate is an Integer with no range check, so zero, negative or null values pass
     * through unchanged.
     */
    public Integer getExchangeRate() {
        return exchangeRate;
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNamespaceName() {
        return namespaceName;
    }

    public String getNotice() {
        return notice;
    }

    public Integer getPeriodSpan() {
        return periodSpan;
    }

    public Byte getPeriodUnit() {
        return periodUnit;
    }

    public String getPointName() {
        return pointName;
    }

    public void setExchangeRate(Integer exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The setter does not enforce the NotNull rule on namespaceId; a null set here is only caught
     * when a javax.validation validator is run on the object.
     */
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNamespaceName(String namespaceName) {
        this.namespaceName = namespaceName;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPeriodSpan(Integer periodSpan) {
        this.periodSpan = periodSpan;
    }

    public void setPeriodUnit(Byte periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

}
