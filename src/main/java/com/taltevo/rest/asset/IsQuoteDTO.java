/*
 * Holds three switches telling whether contract data, building unit area and opening energy data
 * are referenced. Each flag is a String rather than a Byte, so 0 and 1 arrive as text and nothing
 * restricts other values. toString renders the object as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>contractQuoteFlag:是否引用合同管理数据 0-否 1-是</li>
 * <li>standardQuoteFlag:是否引用楼栋门牌设置面积 0-否 1-是</li>
 * <li>energyQuoteFlag:是否引用能源费期初数据 0-否 1-是</li>
 * </ul>
 */
public class IsQuoteDTO {
    /**
     * Compare these flags as text, for example "1".equals(flag), because a numeric comparison does
     * not apply to a String.
     */
    public String contractQuoteFlag;
    public String standardQuoteFlag;
    public String energyQuoteFlag;

    public String getContractQuoteFlag() {
        return contractQuoteFlag;
    }

    public String getEnergyQuoteFlag() {
        return energyQuoteFlag;
    }

    public String getStandardQuoteFlag() {
        return standardQuoteFlag;
    }

    public void setContractQuoteFlag(String contractQuoteFlag) {
        this.contractQuoteFlag = contractQuoteFlag;
    }

    public void setEnergyQuoteFlag(String energyQuoteFlag) {
        this.energyQuoteFlag = energyQuoteFlag;
    }

    public void setStandardQuoteFlag(String standardQuoteFlag) {
        this.standardQuoteFlag = standardQuoteFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
