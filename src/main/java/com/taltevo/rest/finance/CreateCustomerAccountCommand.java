/*
 * Request bean for creating a customer account, holding an account number, account set and bank
 * name, scoped by merchant, namespace and owner. It declares no constructor, so Java's implicit
 * no-argument constructor is used, and it keeps Object's default toString.
 */
package com.taltevo.rest.finance;

public class CreateCustomerAccountCommand {

    public String accountNo;
    public String accountSet;
    public String bankName;
    /**
     * The boxed Long and Integer scope fields stay null when omitted, and nothing here requires
     * any of them.
     */
    public Long   merchantId;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountSet() {
        return accountSet;
    }

    public String getBankName() {
        return bankName;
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
