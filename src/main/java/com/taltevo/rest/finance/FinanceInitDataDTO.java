/*
 * Plain data carrier for one owner's finance initialization state, scoped by namespaceId,
 * ownerType and ownerId. Byte flags record whether initialization and each kind of default
 * configuration apply. Each field is public and also has a getter and setter, so it can be used by
 * direct access or as a bean. toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceInitDataDTO {
    
    public Long id;
    
    public Integer namespaceId;
    
    public String ownerType;
    
    public Long ownerId;

    /**
     * The flags are boxed Byte, so a value that was never set stays null instead of defaulting to
     * 0, and code reading them must handle null apart from any flag value.
     */
    public Byte isInit;
    
    public Byte initReceivableDocumentsType;
    
    public Byte isInitReceivableDocuments;
    
    //判断是否需要初始化基础配置
    public Byte isEnableBaseDefaultConfig;
    
    /**
     * This flag and the two below cover account codes, voucher forms and voucher tags, and each is
     * set separately from the base flag above; nothing in this class ties them together.
     */
    public Byte isEnableAccountCodesDefaultConfig;

    public Byte isEnableVoucherFormsDefaultConfig;

    public Byte isEnableVoucherTagDefaultConfig;

    /**
     * The no-argument constructor leaves every field null and allows creation by reflection, as
     * JSON mappers need.
     */
    public FinanceInitDataDTO() {

    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getIsInit() {
        return isInit;
    }

    public Byte getInitReceivableDocumentsType() {
        return initReceivableDocumentsType;
    }

    public Byte getIsInitReceivableDocuments() {
    	return isInitReceivableDocuments;
    }
    
    public Byte getIsEnableBaseDefaultConfig() {
    	return isEnableBaseDefaultConfig;
    }

    public Byte getIsEnableAccountCodesDefaultConfig() {
        return isEnableAccountCodesDefaultConfig;
    }

    public Byte getIsEnableVoucherFormsDefaultConfig() {
        return isEnableVoucherFormsDefaultConfig;
    }

    public Byte getIsEnableVoucherTagDefaultConfig() {
        return isEnableVoucherTagDefaultConfig;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setIsInit(Byte isInit) {
        this.isInit = isInit;
    }

    public void setInitReceivableDocumentsType(Byte initReceivableDocumentsType) {
        this.initReceivableDocumentsType = initReceivableDocumentsType;
    }

    public void setIsInitReceivableDocuments(Byte isInitReceivableDocuments) {
        this.isInitReceivableDocuments = isInitReceivableDocuments;
    }
    
    public void setIsEnableBaseDefaultConfig(Byte isEnableBaseDefaultConfig) {
        this.isEnableBaseDefaultConfig = isEnableBaseDefaultConfig;
    }
    

    public void setIsEnableAccountCodesDefaultConfig(Byte isEnableAccountCodesDefaultConfig) {
        this.isEnableAccountCodesDefaultConfig = isEnableAccountCodesDefaultConfig;
    }

    public void setIsEnableVoucherFormsDefaultConfig(Byte isEnableVoucherFormsDefaultConfig) {
        this.isEnableVoucherFormsDefaultConfig = isEnableVoucherFormsDefaultConfig;
    }

    public void setIsEnableVoucherTagDefaultConfig(Byte isEnableVoucherTagDefaultConfig) {
        this.isEnableVoucherTagDefaultConfig = isEnableVoucherTagDefaultConfig;
    }
    
    /**
     * Serializes the object through StringHelper.toJsonString, so a field added later also shows
     * up in this string.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
