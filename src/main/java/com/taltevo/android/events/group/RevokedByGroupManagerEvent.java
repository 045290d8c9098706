package com.taltevo.android.events.group;

/**
 * 群 groupId 的成员变化：RevokedByGroupManager。
 */
public class RevokedByGroupManagerEvent {
    /**
     * Set after construction. If left unset it stays 0.
     */
    public long groupId;
}
