/*
 * Lists custom field types, each bound to a string code; nine reuse codes from
 * GeneralFormFieldType and four use literal strings. fromCode maps a code back to its constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormV2FieldCustomType {
    /**
     * These codes are read from GeneralFormFieldType when this enum initializes, so changing a
     * code there changes what fromCode here accepts.
     */
    ASK_FOR_LEAVE(GeneralFormFieldType.ASK_FOR_LEAVE.getCode()),
    CANCEL_FOR_LEAVE(GeneralFormFieldType.CANCEL_FOR_LEAVE.getCode()),
    BUSINESS_TRIP(GeneralFormFieldType.BUSINESS_TRIP.getCode()),
    OVERTIME(GeneralFormFieldType.OVERTIME.getCode()),
    GO_OUT(GeneralFormFieldType.GO_OUT.getCode()),
    ABNORMAL_PUNCH(GeneralFormFieldType.ABNORMAL_PUNCH.getCode()),
    EMPLOY_APPLICATION(GeneralFormFieldType.EMPLOY_APPLICATION.getCode()),
    DISMISS_APPLICATION(GeneralFormFieldType.DISMISS_APPLICATION.getCode()),
    EXCHANGE(GeneralFormFieldType.EXCHANGE.getCode()),
    CHARGE_SETTLED("ChargeSettled"),

    /**
     * 价格规则
     */
    PRICE_RULES("PriceRules"),
    
    CONTRACT_DEPOSITSETTLED("ContractDepositSettled"),
    ASSET_DEPOSITDETAIL("assetDepositDetail");
    public String code;

    private GeneralFormV2FieldCustomType(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches, so if
     * two constants share a code the earlier one wins; no match returns null.
     */
    public static GeneralFormV2FieldCustomType fromCode(String code) {
		GeneralFormV2FieldCustomType[] types = GeneralFormV2FieldCustomType.values();
		for (GeneralFormV2FieldCustomType type: types) {
			if (StringUtils.equals(type.getCode(), code)) {
				return type;
			}
		}
		return null;
	}

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
