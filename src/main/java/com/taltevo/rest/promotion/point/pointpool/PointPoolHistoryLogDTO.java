/*
 * Serializable snapshot of a pool's activity for one date: purchase and bookkeeping amounts as
 * BigDecimal, issued and consumed points as Long, and the date held both as an Integer and as a
 * Timestamp.
 */
package com.taltevo.rest.promotion.point.pointpool;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class PointPoolHistoryLogDTO implements Serializable {

    /**
     * Fixed serialVersionUID, so serialized snapshots remain readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7426664847089405352L;
    private Long poolId;

    /**
     * The amounts are BigDecimal while the point counts are Long. Combining them needs
     * BigDecimal.valueOf on the Long side, and either value may be null.
     */
    private BigDecimal currentBuyAmount;

    private Long currentIssuedPoints;

    private Long currentConsumedPoints;

    private BigDecimal currentBookkeepingAmount;

    /**
     * dateStr holds an Integer, not text. Nothing here keeps it consistent with date.
     */
    private Integer dateStr;

    private Timestamp date;

    private Integer namespaceId;

    public BigDecimal getCurrentBookkeepingAmount() {
        return currentBookkeepingAmount;
    }

    public BigDecimal getCurrentBuyAmount() {
        return currentBuyAmount;
    }

    public Long getCurrentConsumedPoints() {
        return currentConsumedPoints;
    }

    public Long getCurrentIssuedPoints() {
        return currentIssuedPoints;
    }

    /**
     * Returns the stored java.sql.Timestamp itself, which is mutable, so a caller calling setTime
     * on it changes this DTO.
     */
    public Timestamp getDate() {
        return date;
    }

    public Integer getDateStr() {
        return dateStr;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }


    public Long getPoolId() {
        return poolId;
    }

    public void setCurrentBookkeepingAmount(BigDecimal currentBookkeepingAmount) {
        this.currentBookkeepingAmount = currentBookkeepingAmount;
    }

    public void setCurrentBuyAmount(BigDecimal currentBuyAmount) {
        this.currentBuyAmount = currentBuyAmount;
    }

    public void setCurrentConsumedPoints(Long currentConsumedPoints) {
        this.currentConsumedPoints = currentConsumedPoints;
    }

    public void setCurrentIssuedPoints(Long currentIssuedPoints) {
        this.currentIssuedPoints = currentIssuedPoints;
    }

    public void setDate(Timestamp date) {
        this.date = date;
    }

    public void setDateStr(Integer dateStr) {
        this.dateStr = dateStr;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }
}
