package com.taltevo.android.events.user;

/**
 * 已退出登录。
 */
public class LogoffEvent {
}
