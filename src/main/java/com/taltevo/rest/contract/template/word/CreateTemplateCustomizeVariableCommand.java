/*
 * Carries the inputs for creating a customized template variable: the owner, organization,
 * category and namespace scope, a display name, an optional charging scheme and scheme item, an
 * expression given as a type code plus text, a variable type code, a logic name and a placeholder.
 * Every field is public and also has a getter and setter, so callers and serializers can use
 * either path and see the same value. No field carries a validation annotation, so any of them can
 * arrive null, and checks have to happen wherever the command is handled.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

public class CreateTemplateCustomizeVariableCommand {

    public String ownerType;

    public Long ownerId;

    public Long orgId;

    public Long categoryId;

    public Integer namespaceId;

    public String displayName;

    public Long chargingSchemeId;

    public Long chargingSchemeItemId;

    /**
     * Type codes are held as Byte rather than an enum, so any value in the Byte range passes
     * through this class unchecked.
     */
    public Byte expressionType;

    /**
     * Kept as raw text. Nothing here parses or checks it, so malformed content only shows up in
     * whatever later consumes it.
     */
    public String expressionJson;

    /**
     * Boxed Byte, so null is a possible value distinct from any code.
     */
    public Byte variableType;

    public String logicName;

    public String placeHolder;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public Long getChargingSchemeItemId() {
        return chargingSchemeItemId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExpressionJson() {
        return expressionJson;
    }

    public Byte getExpressionType() {
        return expressionType;
    }

    public String getLogicName() {
        return logicName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public Byte getVariableType() {
        return variableType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setChargingSchemeItemId(Long chargingSchemeItemId) {
        this.chargingSchemeItemId = chargingSchemeItemId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpressionJson(String expressionJson) {
        this.expressionJson = expressionJson;
    }

    public void setExpressionType(Byte expressionType) {
        this.expressionType = expressionType;
    }

    public void setLogicName(String logicName) {
        this.logicName = logicName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void setVariableType(Byte variableType) {
        this.variableType = variableType;
    }

    /**
     * Hands the whole object to StringHelper.toJsonString rather than listing fields by hand.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
