package com.taltevo.android.events.conversation;

/**
 * 会话设置有变化。
 */
public class UpdateConversationSettingEvent {
}
