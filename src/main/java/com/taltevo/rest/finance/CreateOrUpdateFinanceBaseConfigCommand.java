/*
 * Request bean for creating or updating a finance base configuration: account code level and unit,
 * account group, connecting symbol, default business time and invoice flag, scoped by namespace
 * and owner. It carries an id alongside these settings, but this bean itself does not choose
 * between create and update. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateFinanceBaseConfigCommand {

    /**
     * accountCodeLevel is an Integer with no range check here, so null, zero or negative values
     * pass through unchanged.
     */
    public Integer accountCodeLevel;
    public String accountCodeUnit;
    public Long accountGroupId;
    public String accountGroupName;
    /**
     * connectSymbol is a boxed Byte that ConnectSymbolEnum.fromCode accepts directly. That method
     * maps 1 to "." and 2 to "-", and returns null for null or any other value.
     */
    public Byte connectSymbol;
    public Long defaultBusinessTime;
    public Long id;
    /**
     * invoiceFlag is a boxed Byte code whose allowed values this class does not define.
     */
    public Byte invoiceFlag;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;

    public Integer getAccountCodeLevel() {
        return accountCodeLevel;
    }

    public String getAccountCodeUnit() {
        return accountCodeUnit;
    }

    public Long getAccountGroupId() {
        return accountGroupId;
    }

    public String getAccountGroupName() {
        return accountGroupName;
    }

    public Byte getConnectSymbol() {
        return connectSymbol;
    }

    public Long getDefaultBusinessTime() {
        return defaultBusinessTime;
    }

    public Long getId() {
        return id;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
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

    public void setAccountCodeLevel(Integer accountCodeLevel) {
        this.accountCodeLevel = accountCodeLevel;
    }

    public void setAccountCodeUnit(String accountCodeUnit) {
        this.accountCodeUnit = accountCodeUnit;
    }

    public void setAccountGroupId(Long accountGroupId) {
        this.accountGroupId = accountGroupId;
    }

    public void setAccountGroupName(String accountGroupName) {
        this.accountGroupName = accountGroupName;
    }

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

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
