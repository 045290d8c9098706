/*
 * Carries one owner's finance base configuration: account set selection, account code structure,
 * default booking period and account group, the invoice switch, and the list of available account
 * sets. Every field is public and boxed. The setters only assign, so nothing here validates a
 * value or keeps related fields in step.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FinanceBaseConfigDTO {
    /**
     * ID
     */
    public Long id;
    /**
     * 域空间ID
     */
    public Integer namespaceId;
    /**
     * 主表ID
     */
    public Long ownerId;
    /**
     * 主表Type
     */
    public String ownerType;
    /**
     * 是否已经在此配置选择我们的账套,0为否，1为是
     */
    public Byte isHasSet;
    /**
     * 账户编码的级数
     */
    public Integer accountCodeLevel;
    /**
     * 账户编码的单位
     */
    public String accountCodeUnit;
    /**
     * 账户编码的单位对象
     */
    public AccountCodeUnit accountCodeUnitObj;
    /**
     * 默认入账期间
     */
    public Long defaultBusinessTime;
    /**
     * 启用发票
     */
    public Byte invoiceFlag;
    /**
     * 默认引入科目
     */
    public Long accountGroupId;
    /**
     * 默认科目名称
     */
    public String accountGroupName;
    /**
     * 账套列表
     */
    public List<AccountSetDTO> accountSetDTOS;
    /**
     * 组合符 1为/ ,2为-
     */
    public Byte connectSymbol;


    public FinanceBaseConfigDTO() {
    }

    public Integer getAccountCodeLevel() {
        return accountCodeLevel;
    }

    /**
     * accountCodeUnit and accountCodeUnitObj are independent fields; setting the string does not
     * fill or refresh the AccountCodeUnit object, nor the reverse.
     */
    public String getAccountCodeUnit() {
        return accountCodeUnit;
    }

    public AccountCodeUnit getAccountCodeUnitObj() {
        return accountCodeUnitObj;
    }

    public Long getAccountGroupId() {
        return accountGroupId;
    }

    /**
     * accountGroupName is stored apart from accountGroupId, so changing the id leaves the old name
     * in place until the name is set too.
     */
    public String getAccountGroupName() {
        return accountGroupName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen by this
     * object.
     */
    public List<AccountSetDTO> getAccountSetDTOS() {
        return accountSetDTOS;
    }

    public Byte getConnectSymbol() {
        return connectSymbol;
    }

    /**
     * A Long with no unit or format defined in this class.
     */
    public Long getDefaultBusinessTime() {
        return defaultBusinessTime;
    }

    public Long getId() {
        return id;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public Byte getIsHasSet() {
        return isHasSet;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * accountCodeLevel is not checked against the unit settings or against anything else.
     */
    public void setAccountCodeLevel(Integer accountCodeLevel) {
        this.accountCodeLevel = accountCodeLevel;
    }

    public void setAccountCodeUnit(String accountCodeUnit) {
        this.accountCodeUnit = accountCodeUnit;
    }

    public void setAccountCodeUnitObj(AccountCodeUnit accountCodeUnitObj) {
        this.accountCodeUnitObj = accountCodeUnitObj;
    }

    public void setAccountGroupId(Long accountGroupId) {
        this.accountGroupId = accountGroupId;
    }

    public void setAccountGroupName(String accountGroupName) {
        this.accountGroupName = accountGroupName;
    }

    /**
     * Keeps the caller's list reference; both null and empty are accepted.
     */
    public void setAccountSetDTOS(List<AccountSetDTO> accountSetDTOS) {
        this.accountSetDTOS = accountSetDTOS;
    }

    /**
     * Accepts any Byte, not only the two values documented on the field.
     */
    public void setConnectSymbol(Byte connectSymbol) {
        this.connectSymbol = connectSymbol;
    }

    public void setDefaultBusinessTime(Long defaultBusinessTime) {
        this.defaultBusinessTime = defaultBusinessTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    /**
     * Accepts any Byte here, not just 0 or 1.
     */
    public void setIsHasSet(Byte isHasSet) {
        this.isHasSet = isHasSet;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Delegates to StringHelper.toJsonString, which receives the whole object, including the
     * nested unit object and the account set list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
