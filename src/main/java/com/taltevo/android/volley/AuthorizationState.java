/*
 * Login authorization states, each with a fixed integer code so they can be stored or sent as
 * numbers.
 */
package com.taltevo.android.volley;

/**
 * 登录授权状态
 */
public enum AuthorizationState {
    IDLE(0), SUCCESS(1), INVALID(2), KICK_OFF(3), EXIT(4);

    public final int code;

    AuthorizationState(int code) {
        this.code = code;
    }

    /**
     * Linear search over the values; an unknown code such as 5 returns null.
     */
    public static AuthorizationState fromCode(int code) {
        for (AuthorizationState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }
}
