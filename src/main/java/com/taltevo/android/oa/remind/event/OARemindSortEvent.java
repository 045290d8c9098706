/*
 * Carries the outcome of a sort as an immutable pair, the sort type code and whether it succeeded,
 * both fixed at construction.
 */
package com.taltevo.android.oa.remind.event;

/**
 * 排序结果事件：排序类型(见OARemindSortService.SORT_TYPE_*)与是否成功
 */
public class OARemindSortEvent {
    private byte sortType;
    private boolean success;

    public OARemindSortEvent(byte sortType, boolean success) {
        this.sortType = sortType;
        this.success = success;
    }

    public byte getSortType() {
        return sortType;
    }

    public boolean isSuccess() {
        return success;
    }
}
