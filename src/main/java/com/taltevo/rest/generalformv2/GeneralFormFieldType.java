/*
 * Lists the 26 field and form kinds a general form can use, each carrying a code string equal to
 * its constant name. fromCode maps a code back to its constant and returns null rather than
 * throwing when nothing matches.
 */
package com.taltevo.rest.generalformv2;

/**
 * General form field type.
 */
public enum GeneralFormFieldType {
    ASK_FOR_LEAVE("ASK_FOR_LEAVE"),
    CANCEL_FOR_LEAVE("CANCEL_FOR_LEAVE"),
    BUSINESS_TRIP("BUSINESS_TRIP"),
    OVERTIME("OVERTIME"),
    GO_OUT("GO_OUT"),
    ABNORMAL_PUNCH("ABNORMAL_PUNCH"),
    EMPLOY_APPLICATION("EMPLOY_APPLICATION"),
    DISMISS_APPLICATION("DISMISS_APPLICATION"),
    EXCHANGE("EXCHANGE"),
    CUSTOM("CUSTOM"),
    SINGLE_LINE_TEXT("SINGLE_LINE_TEXT"),
    MULTI_LINE_TEXT("MULTI_LINE_TEXT"),
    NUMBER("NUMBER"),
    DATE("DATE"),
    TIME("TIME"),
    FILE("FILE"),
    IMAGE("IMAGE"),
    CHECKBOX("CHECKBOX"),
    RADIO("RADIO"),
    SUBFORM("SUBFORM"),
    DIVIDER("DIVIDER"),
    NUMBER_TEXT("NUMBER_TEXT"),
    INTEGER_TEXT("INTEGER_TEXT"),
    DROP_BOX("DROP_BOX"),
    MULTI_SELECT("MULTI_SELECT"),
    CONTACT("CONTACT");

    /**
     * Set once in the constructor and never changed afterwards, because no method writes it.
     */
    private String code;

    GeneralFormFieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument, case-sensitive: fromCode("RADIO") gives RADIO, while "radio", an unknown code or
     * null all give null.
     */
    public static GeneralFormFieldType fromCode(String code) {
        for (GeneralFormFieldType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
