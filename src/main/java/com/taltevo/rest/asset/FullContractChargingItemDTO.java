/*
 * Collects one contract charging item, with its owner, target, contract, charging item, period,
 * charging standard, formula and bill-generation settings, into one mutable data object.
 * GenerateBillItemByContractChargingItemCommand carries a list of these. Every field is public and
 * has a getter and setter. The getters come first, and most setters follow later in reverse field
 * order, so the accessor pair for one field may sit far apart. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingChangeDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class FullContractChargingItemDTO {
    /**
     * Identifier of this charging item record; the other ids below point at the contract, item,
     * period and standard separately and are not derived from it.
     */
    public Long contractChargingItemId;
    /**
     * ownerType and ownerId name the owner, and targetType, targetName and targetId name the
     * target; each is stored as given and not checked against the others.
     */
    public String ownerType;
    public Long ownerId;
    public String targetType;
    public String targetName;
    public Long targetId;
    /**
     * contractId, contractNum and contractIdType are three independent fields; contractIdType is a
     * boxed Byte code, so null means not set.
     */
    public Long contractId;
    public String contractNum;
    public Byte contractIdType;
    /**
     * chargingItemId, chargingItemName and chargingItemType describe the item; the name is carried
     * beside the id rather than looked up from it.
     */
    public Long chargingItemId;
    public String chargingItemName;
    public String chargingItemType;
    public Long categoryId;
    /**
     * BigDecimal keeps the rate exact; compare values with compareTo, because BigDecimal.equals
     * also checks scale, so 0.1 and 0.10 are not equal under equals.
     */
    public BigDecimal taxRate;
    public Long billGroupId;
    /**
     * The period id, its expression string and its display name travel together; the expression is
     * not parsed in this class.
     */
    public Long chargingItemPeriodId;
    public String periodExpression;
    public String chargingItemPeriodName;
    /**
     * The standard id and name are stored side by side, and neither is filled from the other.
     */
    public Long chargingStandardId;
    public String chargingStandardName;
    /**
     * generateDayType is a code and generateDayExpression a string; they are stored separately,
     * and this class never reads one to check the other.
     */
    public Byte generateDayType;
    public String generateDayExpression;
    //收费变量（关联eh_contract_variable_relations）
    public String chargingVariables;
    //公式内容/json
    public String formulaJson;
    /**
     * A Byte code of the same type that FormulaType.FormulaEnumType.fromCode accepts; that method
     * returns null for null or unknown codes.
     */
    public Byte formulaType;
    /**
     * adjusts and frees share the ContractChargingChangeDTO element type but are separate lists;
     * both start null, and the getters return them without copying.
     */
    public List<ContractChargingChangeDTO> adjusts;
    public List<ContractChargingChangeDTO> frees;
    /**
     * periodType is a Byte code separate from chargingItemPeriodId and periodExpression; nothing
     * here keeps the three consistent.
     */
    public Byte periodType;
    public Byte generateBillItemFlag;
    /**
     * approximateType here and precision below are Byte codes stored as given; no rounding happens
     * in this class.
     */
    public Byte approximateType;
    /**
     * Start and expiry are Long values with no unit or ordering enforced here, so an expiry before
     * the start is accepted.
     */
    public Long chargingStartTime;
    public Long chargingExpiredTime;
    public Integer namesapceId;
    public Byte precision;
    /**
     * The apartment list is held by reference and is null until set, so getApartments can return
     * null.
     */
    public List<BuildingApartmentDTO> apartments;
    public String noticeTel;
    /**
     * A Byte code like the other flags, kept boxed so null means not given.
     */
    public Byte oneTimeBillStatus;

    public Long getContractChargingItemId() {
        return contractChargingItemId;
    }

    public void setContractChargingItemId(Long contractChargingItemId) {
        this.contractChargingItemId = contractChargingItemId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public Long getTargetId() {
        return targetId;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public Byte getContractIdType() {
        return contractIdType;
    }

    public void setContractIdType(Byte contractIdType) {
        this.contractIdType = contractIdType;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getChargingItemType() {
        return chargingItemType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public Long getChargingItemPeriodId() {
        return chargingItemPeriodId;
    }

    public String getPeriodExpression() {
        return periodExpression;
    }

    public String getChargingItemPeriodName() {
        return chargingItemPeriodName;
    }

    public Long getChargingStandardId() {
        return chargingStandardId;
    }

    public String getChargingStandardName() {
        return chargingStandardName;
    }

    public Byte getGenerateDayType() {
        return generateDayType;
    }

    public String getGenerateDayExpression() {
        return generateDayExpression;
    }

    public String getChargingVariables() {
        return chargingVariables;
    }

    public String getFormulaJson() {
        return formulaJson;
    }

    public Byte getFormulaType() {
        return formulaType;
    }

    public void setFormulaType(Byte formulaType) {
        this.formulaType = formulaType;
    }

    public List<ContractChargingChangeDTO> getAdjusts() {
        return adjusts;
    }

    public List<ContractChargingChangeDTO> getFrees() {
        return frees;
    }

    public Byte getPeriodType() {
        return periodType;
    }

    public Byte getGenerateBillItemFlag() {
        return generateBillItemFlag;
    }

    public Byte getApproximateType() {
        return approximateType;
    }

    public Long getChargingStartTime() {
        return chargingStartTime;
    }

    public Long getChargingExpiredTime() {
        return chargingExpiredTime;
    }

    public Integer getNamesapceId() {
        return namesapceId;
    }

    public Byte getPrecision() {
        return precision;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public String getNoticeTel() {
        return noticeTel;
    }

    public Byte getOneTimeBillStatus() {
        return oneTimeBillStatus;
    }

    public void setOneTimeBillStatus(Byte oneTimeBillStatus) {
        this.oneTimeBillStatus = oneTimeBillStatus;
    }

    public void setNoticeTel(String noticeTel) {
        this.noticeTel = noticeTel;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setPrecision(Byte precision) {
        this.precision = precision;
    }

    public void setNamesapceId(Integer namesapceId) {
        this.namesapceId = namesapceId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setChargingExpiredTime(Long chargingExpiredTime) {
        this.chargingExpiredTime = chargingExpiredTime;
    }

    public void setChargingStartTime(Long chargingStartTime) {
        this.chargingStartTime = chargingStartTime;
    }

    public void setApproximateType(Byte approximateType) {
        this.approximateType = approximateType;
    }

    public void setGenerateBillItemFlag(Byte generateBillItemFlag) {
        this.generateBillItemFlag = generateBillItemFlag;
    }

    public void setPeriodType(Byte periodType) {
        this.periodType = periodType;
    }

    public void setFrees(List<ContractChargingChangeDTO> frees) {
        this.frees = frees;
    }

    public void setAdjusts(List<ContractChargingChangeDTO> adjusts) {
        this.adjusts = adjusts;
    }

    public void setFormulaJson(String formulaJson) {
        this.formulaJson = formulaJson;
    }

    public void setChargingVariables(String chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    public void setGenerateDayExpression(String generateDayExpression) {
        this.generateDayExpression = generateDayExpression;
    }

    public void setGenerateDayType(Byte generateDayType) {
        this.generateDayType = generateDayType;
    }

    public void setChargingStandardName(String chargingStandardName) {
        this.chargingStandardName = chargingStandardName;
    }

    public void setChargingStandardId(Long chargingStandardId) {
        this.chargingStandardId = chargingStandardId;
    }

    public void setChargingItemPeriodName(String chargingItemPeriodName) {
        this.chargingItemPeriodName = chargingItemPeriodName;
    }

    public void setPeriodExpression(String periodExpression) {
        this.periodExpression = periodExpression;
    }

    public void setChargingItemPeriodId(Long chargingItemPeriodId) {
        this.chargingItemPeriodId = chargingItemPeriodId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    /**
     * Delegates to StringHelper.toJsonString, so logging an instance prints its JSON form instead
     * of the default identity string.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
