/*
 * Carries which kind of change happened to a remind category, add, modify or delete, as one byte
 * matching one of the three constants.
 */
package com.taltevo.android.oa.remind.event;

public class OARemindCategoryChangedEvent {

    public final static byte OAREMIND_CHANGED_TYPE_ADD = (byte) 1;
    public final static byte OAREMIND_CHANGED_TYPE_MODIFY = (byte) 2;
    public final static byte OAREMIND_CHANGED_TYPE_DELETE = (byte) 3;

    private byte changedType;

    /**
     * Leaves changedType at 0, which matches none of the constants until setChangedType is called.
     */
    public OARemindCategoryChangedEvent() {}

    public OARemindCategoryChangedEvent(byte changedType) {
        this.changedType = changedType;
    }

    public byte getChangedType() {
        return changedType;
    }

    public void setChangedType(byte changedType) {
        this.changedType = changedType;
    }
}
