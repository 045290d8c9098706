/*
 * Maps the three namespace domain types to their lowercase string codes, and resolves a code back
 * to a constant.
 */
package com.taltevo.rest.nsdomain;

public enum NamespaceDomainType {
    MAIN("main"),
    CONTENT("content"),
    BORDER("border");

    public String code;

    private NamespaceDomainType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Scans values() in declaration order and compares codes with case-sensitive equals, so "main"
     * gives MAIN but "Main" gives null; a null code skips the scan and also returns null.
     */
    public static NamespaceDomainType fromCode(String code) {
        if (code != null) {
            for (NamespaceDomainType namespaceDomainType : NamespaceDomainType.values()) {
                if (namespaceDomainType.getCode().equals(code)) {
                    return namespaceDomainType;
                }
            }
        }

        return null;
    }


}
