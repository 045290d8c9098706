/*
 * Serializable context attached to a message that names the namespace, app and module, a locale,
 * the organization, community, family and address IDs, a source namespace and a Byte template
 * flag. Message4rpcDTO holds one in msgContext, and toString prints it as JSON via StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * Java serialization covers every field, since each one is a Long, String or Byte, and all of
 * these are Serializable.
 */
public class MsgContext implements Serializable {
    @NotNull
    public Long namespaceId;
	public Long appId;
    public String appName;
    public Long moduleId;
    public String locale;
    public Long organizationId;
    public Long communityId;
    /**
     * Stored as a Byte, so besides null it can hold any value from -128 to 127; nothing here
     * limits it further.
     */
    public Byte customWechatMessageTemplate;
    public Long familyId;
    public Long addressId;
    /**
     * sourceNamespaceId is a separate field from namespaceId, and neither setter copies or checks
     * the other.
     */
    public Long sourceNamespaceId;
    
    
    public Long getSourceNamespaceId() {
        return sourceNamespaceId;
    }
    public void setSourceNamespaceId(Long sourceNamespaceId) {
        this.sourceNamespaceId = sourceNamespaceId;
    }
    public Long getAddressId() {
        return addressId;
    }
    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }
    public Long getFamilyId() {
        return familyId;
    }
    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }
    public Byte getCustomWechatMessageTemplate() {
        return customWechatMessageTemplate;
    }
    public void setCustomWechatMessageTemplate(Byte customWechatMessageTemplate) {
        this.customWechatMessageTemplate = customWechatMessageTemplate;
    }
    public Long getNamespaceId() {
        return namespaceId;
    }
    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }
    public Long getOrganizationId() {
        return organizationId;
    }
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    public Long getCommunityId() {
        return communityId;
    }
    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
    public String getLocale() {
        return locale;
    }
    public void setLocale(String locale) {
        this.locale = locale;
    }
    public Long getAppId() {
        return appId;
    }
    public void setAppId(Long appId) {
        this.appId = appId;
    }
    
    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public Long getModuleId() {
        return moduleId;
    }
    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
    
}
