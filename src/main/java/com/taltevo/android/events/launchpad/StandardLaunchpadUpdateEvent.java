package com.taltevo.android.events.launchpad;

/**
 * 标准首页的数据要刷新：groupId 为 null 时全部刷新，否则只刷新该组。
 */
public class StandardLaunchpadUpdateEvent {
    /**
     * This is a Long rather than a long, so that null can mean every group.
     */
    public Long groupId;
}
