package com.taltevo.android.events.user;

/**
 * 用户的手机号已改。
 */
public class UserPhoneChangedEvent {
}
