/*
 * Ten constants whose code strings match their names, so fromCode(s) and valueOf(s) agree on known
 * text. For unknown or null input, fromCode returns null, whereas valueOf throws.
 */
package com.taltevo.rest.general_approval;

/**
 * General form data source type.
 */
public enum GeneralFormDataSourceType {
    LEASE_PROJECT_NAME("LEASE_PROJECT_NAME"),
    LEASE_PROMOTION_BUILDING("LEASE_PROMOTION_BUILDING"),
    LEASE_PROMOTION_APARTMENT("LEASE_PROMOTION_APARTMENT"),
    SOURCE_ID("SOURCE_ID"),
    CUSTOM_DATA("CUSTOM_DATA"),
    USER_NAME("USER_NAME"),
    USER_PHONE("USER_PHONE"),
    USER_COMPANY("USER_COMPANY"),
    ORGANIZATION_ID("ORGANIZATION_ID"),
    USER_ADDRESS("USER_ADDRESS");

    private String code;

    GeneralFormDataSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order, so fromCode("USER_PHONE") compares seven codes
     * before it returns.
     */
    public static GeneralFormDataSourceType fromCode(String code) {
        for (GeneralFormDataSourceType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
