/*
 * Describes one line of a voucher: an account code given by id, number and name, a summary text, a
 * debit and a credit amount, and an error code. The line belongs to a voucher through voucherId,
 * and FinanceVoucherDTO.detailDTOList carries these lines.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class FinanceVoucherDetailDTO {

    public Long id;

    /**
     * A String here, while FinanceVoucherFormDetailDTO keeps accountCodeId as a Long. Copying a
     * form line into a voucher line therefore needs a conversion.
     */
    public String accountCodeId;

    public String accountCodeNo;

    public String accountCodeName;

    public String summary;
    /**
     * Debit and credit are separate nullable BigDecimal fields. This class does not require that
     * only one of them is set on a line.
     */
    public BigDecimal debitPrice;
    public BigDecimal creditPrice;
    /**
     * Nullable Byte code. Its meaning is not fixed in this class.
     */
    public Byte errorCode;


    /**
     * Ties the line back to FinanceVoucherDTO.id. It is null until the owning voucher has an id.
     */
    public Long voucherId;


    public String getAccountCodeId() {
        return accountCodeId;
    }

    public String getAccountCodeName() {
        return accountCodeName;
    }

    public String getAccountCodeNo() {
        return accountCodeNo;
    }

    public BigDecimal getCreditPrice() {
        return creditPrice;
    }

    public BigDecimal getDebitPrice() {
        return debitPrice;
    }

    public Byte getErrorCode() {
        return errorCode;
    }

    public Long getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public void setAccountCodeId(String accountCodeId) {
        this.accountCodeId = accountCodeId;
    }

    public void setAccountCodeName(String accountCodeName) {
        this.accountCodeName = accountCodeName;
    }

    public void setAccountCodeNo(String accountCodeNo) {
        this.accountCodeNo = accountCodeNo;
    }

    public void setCreditPrice(BigDecimal creditPrice) {
        this.creditPrice = creditPrice;
    }

    public void setDebitPrice(BigDecimal debitPrice) {
        this.debitPrice = debitPrice;
    }

    public void setErrorCode(Byte errorCode) {
        this.errorCode = errorCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
