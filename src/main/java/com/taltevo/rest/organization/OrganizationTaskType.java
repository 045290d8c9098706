/*
 * Lists four task types whose string codes equal their constant names; getCode returns that text
 * and no reverse lookup is declared.
 */
package com.taltevo.rest.organization;

/**
 * Organization task type.
 */
public enum OrganizationTaskType {
    EMERGENCY_HELP("EMERGENCY_HELP"),
    COMPLAINT_ADVICE("COMPLAINT_ADVICE"),
    CONSULT_APPEAL("CONSULT_APPEAL"),
    REPAIRS("REPAIRS");

    private String code;

    OrganizationTaskType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
