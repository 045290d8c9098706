/*
 * Describes one pricing formula as plain data: its ids, name, formula type, formula text and JSON,
 * rounding settings, a flag and a list of variables, each with a getter and setter, plus toString
 * producing JSON through StringHelper. Nothing here evaluates the formula, applies precision or
 * rounding, or keeps formula and formulaJson in step. Any use of these values belongs to the code
 * that reads the object.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>chargingStandardId：计价公式id</li>
 * <li>chargingItemId：计价条款id</li>
 * <li>chargingStandardName：计价公式名称</li>
 * <li>formulaType：公式类型， 0：简单公式 1：带判断 2：带循环 3：阶梯型 4：区间公式</li>
 * <li>formulaJson：公式json</li>
 * <li>formula：模版</li>
 * <li>variables：变量列表</li>
 * <li>precision：小数位数</li>
 * <li>approximateType：近似方式 0：四舍五入 1：向上取整 2：向下取整</li>
 * </ul>
 */
public class ChargingStandardDTO {

    public Long chargingStandardId;

    public Long chargingItemId;

    public String chargingStandardName;

    /**
     * A free Byte code; nothing here checks it against the values listed in the Javadoc.
     */
    public Byte formulaType;

    public String formulaJson;

    /**
     * formula and formulaJson are set independently, so changing one does not update the other.
     */
    public String formula;

    /**
     * precision and approximateType are only stored; no rounding is done in this class, and either
     * may be null.
     */
    public Byte precision;

    public Byte approximateType;

    public Byte refFlag;

    public List<ChargingVariable> variables;

    public Byte getApproximateType() {
        return approximateType;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getChargingStandardId() {
        return chargingStandardId;
    }

    public String getChargingStandardName() {
        return chargingStandardName;
    }

    public String getFormula() {
        return formula;
    }

    public String getFormulaJson() {
        return formulaJson;
    }

    public Byte getFormulaType() {
        return formulaType;
    }

    public Byte getPrecision() {
        return precision;
    }

    public Byte getRefFlag() {
        return refFlag;
    }

    public List<ChargingVariable> getVariables() {
        return variables;
    }

    public void setApproximateType(Byte approximateType) {
        this.approximateType = approximateType;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingStandardId(Long chargingStandardId) {
        this.chargingStandardId = chargingStandardId;
    }

    public void setChargingStandardName(String chargingStandardName) {
        this.chargingStandardName = chargingStandardName;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setFormulaJson(String formulaJson) {
        this.formulaJson = formulaJson;
    }

    public void setFormulaType(Byte formulaType) {
        this.formulaType = formulaType;
    }

    public void setPrecision(Byte precision) {
        this.precision = precision;
    }

    public void setRefFlag(Byte refFlag) {
        this.refFlag = refFlag;
    }

    public void setVariables(List<ChargingVariable> variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
