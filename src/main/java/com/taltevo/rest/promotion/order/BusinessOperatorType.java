/*
 * Maps the user and organization operator kinds to stored code strings and back.
 */
package com.taltevo.rest.promotion.order;

public enum BusinessOperatorType {
    USER("EhUsers"),
    ORGANIZATION("EhOrganizations");

    public String code;

    private BusinessOperatorType(String code) {
        this.code = code;
    }

    /**
     * Exact, case-sensitive linear scan; an unknown or null code returns null rather than
     * throwing.
     */
    public static BusinessOperatorType fromCode(String code) {
        for (BusinessOperatorType type : BusinessOperatorType.values()) {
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
