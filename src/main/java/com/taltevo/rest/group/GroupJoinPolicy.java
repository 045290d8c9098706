/*
 * Maps each join policy to a fixed Integer code, NEED_APPROVE to 1 and FREE to 2, read back
 * through getCode.
 */
package com.taltevo.rest.group;

/**
 * Group join policy.
 */
public enum GroupJoinPolicy {
    NEED_APPROVE(1),
    FREE(2);

    private Integer code;

    GroupJoinPolicy(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
