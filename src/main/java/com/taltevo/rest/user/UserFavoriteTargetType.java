/*
 * Two favorite target kinds, each with a fixed string code; no lookup from code back to constant
 * is defined here.
 */
package com.taltevo.rest.user;

public enum UserFavoriteTargetType {
    TOPIC("topic"),
    ACTIVITY("activity");

    public String code;

    private UserFavoriteTargetType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
