/*
 * Carries no data; receiving an instance of this type is the whole message.
 */
package com.taltevo.android.oa.contacts.bean;

public class OAContactNotifyDataSetChangedEvent {
    // 单纯通知刷新
}
