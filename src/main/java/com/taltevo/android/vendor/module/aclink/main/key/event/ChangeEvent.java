package com.taltevo.android.vendor.module.aclink.main.key.event;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

/**
 * A key moved between the pinned and the other keys: the key, its row, and whether it is pinned
 * now.
 */
public class ChangeEvent {
    public final DoorAuthLiteDTO data;
    public final int position;
    public final boolean isTop;

    /**
     * The fields cannot be reassigned once the event is posted, though the key they hold can still
     * be changed.
     */
    public ChangeEvent(DoorAuthLiteDTO data, int position, boolean isTop) {
        this.data = data;
        this.position = position;
        this.isTop = isTop;
    }
}
