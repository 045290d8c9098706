/*
 * Lists four outcomes of a blocking event by lower-case string code and maps a code back to its
 * outcome.
 */
package com.taltevo.rest.user.user;

public enum  BlockingEventStatus {
    BLOCKING("blocking"), CONTINUTE("continute"), TIMEOUT("timeout"), ERROR("error");

    public String code;

    private BlockingEventStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static BlockingEventStatus fromCode(String code) {
        if (code != null) {
            for (BlockingEventStatus v : BlockingEventStatus.values()) {
                // Calling equals on the argument, after the null check, keeps the comparison exact
                // and case-sensitive. fromCode("timeout") gives TIMEOUT, but fromCode("TIMEOUT")
                // gives null.
                if (code.equals(v.getCode())) {
                    return v;
                }
            }
        }
        return null;
    }
}
