/*
 * Holds finance initialization switches for one owner and namespace: an overall isInit byte, one
 * enable byte for each of four default-configuration areas, and one for receivable documents. Each
 * switch is a nullable Byte with no allowed values defined here, so null is a distinct unset
 * state. It is a plain bean whose toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class QueryFinanceInitCondition {

    /**
     * The Byte flags are independent. Nothing here requires isInit before the default-config
     * switches, or relates isInitReceivableDocuments to any of them.
     */
    public Byte isInit;
    public Byte isEnableBaseDefaultConfig;
    public Byte isEnableAccountCodesDefaultConfig;
    public Byte isEnableVoucherFormsDefaultConfig;
    public Byte isEnableVoucherTagDefaultConfig;
    /**
     * ownerId, ownerType and namespaceId are set separately, with no check that they are given
     * together.
     */
    public Long ownerId;
    public String ownerType;
    public Byte isInitReceivableDocuments;
    public Integer namespaceId;

    /**
     * A caller that unboxes any of these getters into a primitive byte gets a NullPointerException
     * when the flag was never set.
     */
    public Byte getIsEnableAccountCodesDefaultConfig() {
        return isEnableAccountCodesDefaultConfig;
    }

    public Byte getIsEnableBaseDefaultConfig() {
        return isEnableBaseDefaultConfig;
    }

    public Byte getIsEnableVoucherFormsDefaultConfig() {
        return isEnableVoucherFormsDefaultConfig;
    }

    public Byte getIsEnableVoucherTagDefaultConfig() {
        return isEnableVoucherTagDefaultConfig;
    }

    public Byte getIsInit() {
        return isInit;
    }

    public Byte getIsInitReceivableDocuments() {
        return isInitReceivableDocuments;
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

    public void setIsEnableAccountCodesDefaultConfig(Byte isEnableAccountCodesDefaultConfig) {
        this.isEnableAccountCodesDefaultConfig = isEnableAccountCodesDefaultConfig;
    }

    public void setIsEnableBaseDefaultConfig(Byte isEnableBaseDefaultConfig) {
        this.isEnableBaseDefaultConfig = isEnableBaseDefaultConfig;
    }

    public void setIsEnableVoucherFormsDefaultConfig(Byte isEnableVoucherFormsDefaultConfig) {
        this.isEnableVoucherFormsDefaultConfig = isEnableVoucherFormsDefaultConfig;
    }

    public void setIsEnableVoucherTagDefaultConfig(Byte isEnableVoucherTagDefaultConfig) {
        this.isEnableVoucherTagDefaultConfig = isEnableVoucherTagDefaultConfig;
    }

    public void setIsInit(Byte isInit) {
        this.isInit = isInit;
    }

    public void setIsInitReceivableDocuments(Byte isInitReceivableDocuments) {
        this.isInitReceivableDocuments = isInitReceivableDocuments;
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
