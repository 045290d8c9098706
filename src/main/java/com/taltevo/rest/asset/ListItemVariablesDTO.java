/*
 * Carries one charging-item variable between layers: its ids, names, tax and type flags, a
 * BigDecimal value and an expression type. All are held in public fields that the matching getters
 * and setters read and write directly, with no checks. ListSystemVariableCategoriesDto groups a
 * list of these under a charging item type, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class  ListItemVariablesDTO {
	/**
	 * Every field is a nullable wrapper or reference, so an unset value reads back as null, not 0
	 * or false; callers must null-check before unboxing the Long and Byte fields.
	 */
	public String chargingItemType;
    public String variableDisplayName;
    
    public Long variableId;
    public Long groupId;
    public String variableName;
    public String variableIdentifier;
    public String variableLogicName;
    public Byte taxFlag;
    public Byte variableType; // 变量参数类型
    public Byte customValueFlag; // 是否允许修改变量值
    /**
     * BigDecimal keeps the value exact, so a figure such as 0.1 is not rounded the way a double
     * would be. Compare values with compareTo, since equals also compares scale and treats 1.0 and
     * 1.00 as different.
     */
    public BigDecimal variableValue;
    public Byte expressionType;
    
    
    
    public String getChargingItemType() {
        return this.chargingItemType;
    }

    public Byte getCustomValueFlag() {
        return customValueFlag;
    }

    public Byte getExpressionType() {
        return expressionType;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Byte getTaxFlag() {
        return taxFlag;
    }

    public String getVariableDisplayName() {
        return variableDisplayName;
    }

    public Long getVariableId() {
        return variableId;
    }

    public String getVariableIdentifier() {
        return variableIdentifier;
    }

    public String getVariableLogicName() {
        return variableLogicName;
    }

    public String getVariableName() {
        return variableName;
    }

    public Byte getVariableType() {
        return variableType;
    }

    public BigDecimal getVariableValue() {
        return variableValue;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public void setCustomValueFlag(Byte customValueFlag) {
        this.customValueFlag = customValueFlag;
    }

    public void setExpressionType(Byte expressionType) {
        this.expressionType = expressionType;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setTaxFlag(Byte taxFlag) {
        this.taxFlag = taxFlag;
    }

    public void setVariableDisplayName(String variableDisplayName) {
        this.variableDisplayName = variableDisplayName;
    }

    public void setVariableId(Long variableId) {
        this.variableId = variableId;
    }

    public void setVariableIdentifier(String variableIdentifier) {
        this.variableIdentifier = variableIdentifier;
    }

    public void setVariableLogicName(String variableLogicName) {
        this.variableLogicName = variableLogicName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public void setVariableType(Byte variableType) {
        this.variableType = variableType;
    }

    public void setVariableValue(BigDecimal variableValue) {
        this.variableValue = variableValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
