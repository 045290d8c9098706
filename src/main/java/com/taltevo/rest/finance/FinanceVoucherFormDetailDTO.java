/*
 * Describes one line of a voucher template. It names an account code by id, number and name, and
 * adds a summary text. It also holds Byte codes for where the account code comes from, which side
 * it is booked on and where its amount comes from. formId links the line to
 * FinanceVoucherFormDTO.id.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceVoucherFormDetailDTO {
    public Long id;

    /**
     * Must match the id of the owning FinanceVoucherFormDTO for the line to belong to that
     * template.
     */
    public Long formId;

    /**
     * Nullable Byte code. Together with sourceOfPrice it is a code, not a value, and this class
     * fixes no allowed values.
     */
    public Byte accountCodeSource;

    public String accountCodeName;

    /**
     * A Long here, while FinanceVoucherDetailDTO stores accountCodeId as a String.
     */
    public Long accountCodeId;

    public String accountCodeNo;

    public String summary;

    /**
     * Unlike FinanceVoucherDetailDTO, a template line holds no amounts, only this side code.
     */
    public Byte accountSide;

    /**
     * Template lines carry no amount of their own, so this code is the only hint about where a
     * line's amount comes from.
     */
    public Byte sourceOfPrice;

    public Long getAccountCodeId() {
        return accountCodeId;
    }

    public String getAccountCodeName() {
        return accountCodeName;
    }

    public String getAccountCodeNo() {
        return accountCodeNo;
    }

    public Byte getAccountCodeSource() {
        return accountCodeSource;
    }

    public Byte getAccountSide() {
        return accountSide;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getId() {
        return id;
    }

    public Byte getSourceOfPrice() {
        return sourceOfPrice;
    }

    public String getSummary() {
        return summary;
    }

    public void setAccountCodeId(Long accountCodeId) {
        this.accountCodeId = accountCodeId;
    }

    public void setAccountCodeName(String accountCodeName) {
        this.accountCodeName = accountCodeName;
    }

    public void setAccountCodeNo(String accountCodeNo) {
        this.accountCodeNo = accountCodeNo;
    }

    public void setAccountCodeSource(Byte accountCodeSource) {
        this.accountCodeSource = accountCodeSource;
    }

    public void setAccountSide(Byte accountSide) {
        this.accountSide = accountSide;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSourceOfPrice(Byte sourceOfPrice) {
        this.sourceOfPrice = sourceOfPrice;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
