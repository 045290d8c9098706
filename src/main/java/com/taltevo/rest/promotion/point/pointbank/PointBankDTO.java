/*
 * Settings of a namespace's point bank: point name, exchange rate, effective points, billing
 * period as a span plus a unit code, and the notice text. The same type is the payload of both the
 * get-by-namespace response and the get-notice response, so a notice call carries the full
 * settings object.
 */
package com.taltevo.rest.promotion.point.pointbank;

import java.io.Serializable;

public class PointBankDTO implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
     * so adding a field does not break reading older data.
     */
    public static final long serialVersionUID = 5438924133970128599L;
    public Long id;
    public Integer namespaceId;
    public String pointName;//积分名称
    /**
     * An Integer, so the rate cannot hold a fractional ratio.
     */
    public Integer exchangeRate;//积分兑换比例
    public Long effectivePoints;//有效积分值
    /**
     * The span and unit must be read together; a span on its own does not define the period
     * length.
     */
    public Integer periodSpan;//账单期限: 周期跨度
    public Byte periodUnit;  //账单期限: 周期单位
    /**
     * The notice text is returned through this same DTO by the notice endpoint's response.
     */
    public String notice;  //积分须知


    public Long getEffectivePoints() {
        return effectivePoints;
    }

    public Integer getExchangeRate() {
        return exchangeRate;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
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

    /**
     * Setters store the value as given, with no range check, so null or negative values pass
     * through.
     */
    public void setEffectivePoints(Long effectivePoints) {
        this.effectivePoints = effectivePoints;
    }

    public void setExchangeRate(Integer exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
