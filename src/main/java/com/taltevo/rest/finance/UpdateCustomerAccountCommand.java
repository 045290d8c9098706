/*
 * Carries the fields for editing a customer's bank account: the account number, bank name and
 * account set, scoped by owner, merchant and namespace, and chosen by id. Every field is public
 * and also exposed through plain getters and setters. There is no validation and no toString
 * override, so missing values reach the consumer as null.
 */
package com.taltevo.rest.finance;

public class UpdateCustomerAccountCommand {
    public Long id;
    public Long ownerId;
    public String ownerType;

    public String accountNo;
    public String bankName;
    public String accountSet;
    public Long merchantId;
    public Integer namespaceId;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountSet() {
        return accountSet;
    }

    public String getBankName() {
        return bankName;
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

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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
}
