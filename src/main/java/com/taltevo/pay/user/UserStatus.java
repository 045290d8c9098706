package com.taltevo.pay.user;

/**
 * Status of a pay member, by the code that MemberInfoCommandResponse.userStatus holds.
 */
public enum UserStatus {
    ;

    /**
     * Fixed per constant by the constructor; nothing reassigns it.
     */
    private int code;

    private UserStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
