package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

/**
 * Describes one account type category: its level, its name, whether detailed accounting is ticked,
 * and whether the system or a user defined it. The flags are boxed Byte values, so null can appear
 * alongside the coded values.
 */
public class FinanceAccountTypeDTO {
    /**
     * ID
     */
    public Long id;
    /**
     * 类别等级
     */
    public Byte typeLevel;
    /**
     * 类别名称
     */
    public String typeName;
    /**
     * 是否勾选明细核算
     */
    public Byte detailedRelevanceFlag;
    /**
     * 是否是系统自定义 1 系统 0 自定义
     */
    public Byte isSystemCustom;

    public FinanceAccountTypeDTO() {
    }

    public Byte getDetailedRelevanceFlag() {
        return detailedRelevanceFlag;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the raw Byte, so a caller comparing it to 1 or 0 through unboxing throws on null.
     */
    public Byte getIsSystemCustom() {
        return isSystemCustom;
    }

    public Byte getTypeLevel() {
        return typeLevel;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Accepts any Byte, including null; this class gives the flag no coded range.
     */
    public void setDetailedRelevanceFlag(Byte detailedRelevanceFlag) {
        this.detailedRelevanceFlag = detailedRelevanceFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSystemCustom(Byte isSystemCustom) {
        this.isSystemCustom = isSystemCustom;
    }

    /**
     * typeLevel is stored as given, with no bounds check.
     */
    public void setTypeLevel(Byte typeLevel) {
        this.typeLevel = typeLevel;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
