/*
 * Describes one variable field of a contract template: its placeholder text, display name, field
 * identity and order, an expression kept as a type code plus JSON text, optional charging scheme
 * links, and module and namespace scope. Like the other DTOs here, it is a plain holder whose
 * public fields are mirrored by getters and setters, and no method derives or checks a value.
 * toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

public class ContractTemplateVariableFieldDTO {
    public Long id;
    /**
     * expressionType and expressionJson are stored side by side; nothing here parses the JSON or
     * checks that it matches the type code.
     */
    public Byte expressionType;
    public String expressionJson;
    /**
     * Kept verbatim; this class does no matching or escaping of the placeholder text.
     */
    public String fieldPlaceHolder;
    public String fieldDisplayName;
    public Long fieldId;
    public String fieldName;
    /**
     * Accepts any Byte or null; ContractTemplateVariableType defines codes 1, 2 and 3, but no
     * check here ties this field to them.
     */
    public Byte variableType;
    /**
     * No sorting or uniqueness is enforced here, so two fields may share an order value or leave
     * it null.
     */
    public Integer fieldOrder;
    /**
     * Both charging scheme ids are independent nullable Longs, and nothing requires the item id to
     * belong to the scheme id.
     */
    public Long chargingSchemeId;
    public Long chargingSchemeItemId;
    public Byte tableFlag;
    public String moduleName;
    public Integer namespaceId;

    /**
     * Getters and setters are listed in alphabetical order and only read or assign the matching
     * field.
     */
    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public Long getChargingSchemeItemId() {
        return chargingSchemeItemId;
    }

    public String getExpressionJson() {
        return expressionJson;
    }

    public Byte getExpressionType() {
        return expressionType;
    }

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Integer getFieldOrder() {
        return fieldOrder;
    }

    public String getFieldPlaceHolder() {
        return fieldPlaceHolder;
    }

    public Long getId() {
        return id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getTableFlag() {
        return tableFlag;
    }

    public Byte getVariableType() {
        return variableType;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setChargingSchemeItemId(Long chargingSchemeItemId) {
        this.chargingSchemeItemId = chargingSchemeItemId;
    }

    public void setExpressionJson(String expressionJson) {
        this.expressionJson = expressionJson;
    }

    public void setExpressionType(Byte expressionType) {
        this.expressionType = expressionType;
    }

    public void setFieldDisplayName(String fieldDisplayName) {
        this.fieldDisplayName = fieldDisplayName;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldOrder(Integer fieldOrder) {
        this.fieldOrder = fieldOrder;
    }

    public void setFieldPlaceHolder(String fieldPlaceHolder) {
        this.fieldPlaceHolder = fieldPlaceHolder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTableFlag(Byte tableFlag) {
        this.tableFlag = tableFlag;
    }

    public void setVariableType(Byte variableType) {
        this.variableType = variableType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
