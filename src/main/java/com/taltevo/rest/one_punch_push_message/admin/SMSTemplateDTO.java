/*
 * Flat view of one SMS template record: identity, namespace, scope, locale, numeric code, text,
 * description, activity and visibility flags, creation time and verify outcome; toString
 * serializes it through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class SMSTemplateDTO {

    public Long id;
    public Integer namespaceId;
    public String scope;
    public String locale;
    /**
     * Integer code kept separate from the Long id; nothing here ties the two together.
     */
    public Integer code;
    public String text;
    public String description;
    /**
     * Byte rather than Boolean, so any byte value or null can be stored; this class applies no
     * mapping to an enum.
     */
    public Byte isActive;
    /**
     * Same Byte form as isActive; any value or null passes through unchanged.
     */
    public Byte isVisiable;
    /**
     * A java.sql.Timestamp, so it can carry nanoseconds; how it appears in toString depends on
     * StringHelper.
     */
    public Timestamp createTime;
    public String verifyDiscription;
    /**
     * Set independently of verifyDiscription; no setter keeps the two consistent.
     */
    public Byte verifyFlag;

    public SMSTemplateDTO(){

    }

    public Integer getCode() {
        return code;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public Byte getIsActive() {
        return isActive;
    }

    public Byte getIsVisiable() {
        return isVisiable;
    }

    public String getLocale() {
        return locale;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getScope() {
        return scope;
    }

    public String getText() {
        return text;
    }

    public String getVerifyDiscription() {
        return verifyDiscription;
    }

    public Byte getVerifyFlag() {
        return verifyFlag;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsActive(Byte isActive) {
        this.isActive = isActive;
    }

    public void setIsVisiable(Byte isVisiable) {
        this.isVisiable = isVisiable;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVerifyDiscription(String verifyDiscription) {
        this.verifyDiscription = verifyDiscription;
    }

    public void setVerifyFlag(Byte verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
