/*
 * Transfer object for one account item holding its id, numeric item number, short and full names
 * and a mnemonic code. Every field is public and may be null. FinanceAccountItemExportDataDTO
 * holds the same fields, but no conversion between the two exists here.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceAccountItemDTO{
    /**
     * ID
     */
    public Long id;
    /**
     * 账项编号
     */
    public Integer itemNumber;
    /**
     * 账项名称
     */
    public String itemName;
    /**
     * 账项全名
     */
    public String itemFullName;
    /**
     * 助记码
     */
    public String mnemonicCode;

    public FinanceAccountItemDTO() {
    }

    public Long getId() {
        return id;
    }

    public String getItemFullName() {
        return itemFullName;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getItemNumber() {
        return itemNumber;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemFullName(String itemFullName) {
        this.itemFullName = itemFullName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * itemNumber is an Integer, so an unset number reads back as null, not zero.
     */
    public void setItemNumber(Integer itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    /**
     * Delegates entirely to StringHelper.toJsonString, so this method keeps no field list of its
     * own.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
