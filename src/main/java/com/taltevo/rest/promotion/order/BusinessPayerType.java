/*
 * Maps payer kinds to stored code strings. User and organization use the same code strings as
 * BusinessOperatorType, and BIZ adds a business payer.
 */
package com.taltevo.rest.promotion.order;

public enum BusinessPayerType {
    USER("EhUsers"),
    ORGANIZATION("EhOrganizations"),
    BIZ("EhBizBusinesses");

    public String code;

    private BusinessPayerType(String code) {
        this.code = code;
    }

    /**
     * Exact, case-sensitive match; null or unknown input returns null.
     */
    public static BusinessPayerType fromCode(String code) {
        for (BusinessPayerType type : BusinessPayerType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
