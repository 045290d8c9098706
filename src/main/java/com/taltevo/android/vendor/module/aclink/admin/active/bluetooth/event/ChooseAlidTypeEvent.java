/*
 * Immutable holder of one byte id, fixed at construction and readable by field or getter.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

/**
 * <p>选择入住类型</p>
 */
public final class ChooseAlidTypeEvent {
    public final byte id;

    public ChooseAlidTypeEvent(byte id) {
        this.id = id;
    }

    public final byte getId() {
        return this.id;
    }
}
