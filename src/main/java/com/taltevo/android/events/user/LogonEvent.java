/*
 * Event that carries the sign-in flow's state as a single int.
 */
package com.taltevo.android.events.user;

/**
 * 登录流程的状态；登录成功后发出 3。
 */
public class LogonEvent {
    public int state;

    public LogonEvent(int state) {
        this.state = state;
    }
}
