/*
 * Singleton holding the device slots a sync is matched against; setSlots replaces the list
 * contents, and find looks a slot up by comparing its mac field with a device identifier.
 */
package com.dalrevia.jiarbleaar.cache;

import com.dalrevia.jiarbleaar.model.DeviceSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步槽缓存：startSync 传入的设备槽，扫描时按槽的 mac（设备唯一标识）匹配设备。
 */
public class SlotCache {
    private static final SlotCache INSTANCE = new SlotCache();
    private final List<DeviceSlot> slots = new ArrayList<>();

    public static SlotCache getInstance() {
        return INSTANCE;
    }

    public List<DeviceSlot> getSlots() {
        // Returns the live internal list, so a caller's edits change what find sees.
        return slots;
    }

    public void setSlots(List<DeviceSlot> slots) {
        // Clearing first means a null argument leaves no slots. Copying into the own list means
        // later changes to the caller's list do not reach this cache.
        this.slots.clear();
        if (slots != null) {
            this.slots.addAll(slots);
        }
    }

    /**
     * 返回 mac 与设备标识相同（不区分大小写）的槽，没有则为 null。
     */
    public DeviceSlot find(String devUnique) {
        for (DeviceSlot slot : slots) {
            // Slots without a mac are skipped; if two slots share a mac, the first in list order
            // wins.
            if (slot.getMac() != null && slot.getMac().equalsIgnoreCase(devUnique)) {
                return slot;
            }
        }
        return null;
    }
}
