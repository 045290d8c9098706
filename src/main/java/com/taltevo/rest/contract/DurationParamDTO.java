/*
 * Bundles amounts for a duration: arrears and receivable figures, each by day and by period, an
 * amount received, and a list of charging item variables. Every money value is a BigDecimal, which
 * keeps decimal amounts exact, and nothing here computes or rounds them.
 */
package com.taltevo.rest.contract;

import com.taltevo.rest.contract.chargingitem.ChargingItemVariables;

import java.math.BigDecimal;
import java.util.List;

/**
 * Data of a duration param.
 */
public class DurationParamDTO {
    public List<ChargingItemVariables> chargingPaymentTypeVariables;
    /**
     * Arrears and receivable amounts each come in a by-day form and a by-period form, and this
     * class does not derive one from the other.
     */
    public BigDecimal arrearsRentByDay;
    public BigDecimal arrearsRentByPeriod;
    public BigDecimal amountReceivableByPeriod;
    public BigDecimal amountReceivableByDay;
    /**
     * May be null when unset. Compare BigDecimal values with compareTo, because equals also checks
     * scale, so 1.0 and 1.00 are not equal under equals.
     */
    public BigDecimal amountReceived;

    public List<ChargingItemVariables> getChargingPaymentTypeVariables() {
        return chargingPaymentTypeVariables;
    }

    public void setChargingPaymentTypeVariables(List<ChargingItemVariables> chargingPaymentTypeVariables) {
        this.chargingPaymentTypeVariables = chargingPaymentTypeVariables;
    }

    public BigDecimal getArrearsRentByDay() {
        return arrearsRentByDay;
    }

    public void setArrearsRentByDay(BigDecimal arrearsRentByDay) {
        this.arrearsRentByDay = arrearsRentByDay;
    }

    public BigDecimal getArrearsRentByPeriod() {
        return arrearsRentByPeriod;
    }

    public void setArrearsRentByPeriod(BigDecimal arrearsRentByPeriod) {
        this.arrearsRentByPeriod = arrearsRentByPeriod;
    }

    public BigDecimal getAmountReceivableByPeriod() {
        return amountReceivableByPeriod;
    }

    public void setAmountReceivableByPeriod(BigDecimal amountReceivableByPeriod) {
        this.amountReceivableByPeriod = amountReceivableByPeriod;
    }

    public BigDecimal getAmountReceivableByDay() {
        return amountReceivableByDay;
    }

    public void setAmountReceivableByDay(BigDecimal amountReceivableByDay) {
        this.amountReceivableByDay = amountReceivableByDay;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }
}
