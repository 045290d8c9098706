/*
 * Event with a status code and an optional description; the one-argument constructor leaves desc
 * null.
 */
package com.taltevo.android.events.user;

/**
 * 登录态变化：status 为 AuthorizationState 的 code，desc 为说明。
 */
public class AuthChangedEvent {
    public int status;
    public String desc;

    public AuthChangedEvent(int status) {
        this.status = status;
    }

    public AuthChangedEvent(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
