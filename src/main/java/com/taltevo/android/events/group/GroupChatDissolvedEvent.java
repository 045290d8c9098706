package com.taltevo.android.events.group;

/**
 * 群 groupId 的成员变化：GroupChatDissolved。
 */
public class GroupChatDissolvedEvent {
    /**
     * Set after construction. If left unset it stays 0.
     */
    public long groupId;
}
