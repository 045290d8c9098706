/*
 * Fixed set of three entity kinds, each tied to a lower-case string code that fromCode maps back
 * to its constant.
 */
package com.taltevo.rest.user;

public enum UserCurrentEntityType {
    COMMUNITY("community"),
    ORGANIZATION("organization"),
    ENTERPRISE("enterprise");

    public String code;

    private UserCurrentEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive linear scan over values(): "organization" gives ORGANIZATION, while
     * "Organization", an unknown code or null all give null.
     */
    public static UserCurrentEntityType fromCode(String code) {
        if (code != null) {
            for (UserCurrentEntityType r : UserCurrentEntityType.values()) {
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
