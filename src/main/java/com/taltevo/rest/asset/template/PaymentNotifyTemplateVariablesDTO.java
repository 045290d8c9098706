/*
 * Holds one template variable record as a plain data carrier: each field is public and also has a
 * getter and setter, so a direct field write and a setter call change the same state. No method
 * checks or converts its input. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.template;

import com.taltevo.util.StringHelper;

public class PaymentNotifyTemplateVariablesDTO {
    /**
     * Every field uses a boxed type, so each starts as null rather than zero until it is assigned.
     * Callers must handle null before unboxing a numeric field.
     */
    public Long id;
    public String logicName;
    public String displayName;
    public String moduleName;
    /**
     * operationFlag, tableFlag and variableType are Byte codes whose allowed values are not
     * enforced here; any byte, or null, is stored as given.
     */
    public Byte operationFlag;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    public Long categoryId;
    public String variableExpression;
    public Byte tableFlag;
    public Byte variableType;
    /**
     * itemOrder has no range check, and nothing in this class sorts by it or keeps it unique, so
     * two records may share the same order value.
     */
    public Integer itemOrder;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getId() {
        return id;
    }

    public Integer getItemOrder() {
        return itemOrder;
    }

    public String getLogicName() {
        return logicName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOperationFlag() {
        return operationFlag;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getTableFlag() {
        return tableFlag;
    }

    public String getVariableExpression() {
        return variableExpression;
    }

    public Byte getVariableType() {
        return variableType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemOrder(Integer itemOrder) {
        this.itemOrder = itemOrder;
    }

    public void setLogicName(String logicName) {
        this.logicName = logicName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperationFlag(Byte operationFlag) {
        this.operationFlag = operationFlag;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTableFlag(Byte tableFlag) {
        this.tableFlag = tableFlag;
    }

    public void setVariableExpression(String variableExpression) {
        this.variableExpression = variableExpression;
    }

    public void setVariableType(Byte variableType) {
        this.variableType = variableType;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with this instance; what the output contains is
        // decided by that helper, not by code here.
        return StringHelper.toJsonString(this);
    }
}
