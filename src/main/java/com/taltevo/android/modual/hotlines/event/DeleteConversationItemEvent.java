package com.taltevo.android.modual.hotlines.event;

/**
 * @Desc 删除会话列表item
 */
public class DeleteConversationItemEvent {
}
