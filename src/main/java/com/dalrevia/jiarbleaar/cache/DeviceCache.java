/*
 * Keeps scanned devices in a static list keyed by name, so repeated sightings of one name merge
 * into a single DeviceInfo whose mac set grows and whose key is overwritten by the latest scan.
 */
package com.dalrevia.jiarbleaar.cache;

import com.dalrevia.jiarbleaar.model.DeviceInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 设备缓存：同步时扫描到的设备，按名称（设备唯一标识）合并同一设备的多个 mac。
 */
public class DeviceCache {
    private static final List<DeviceInfo> DEVICES = new ArrayList<>();

    public static synchronized List<DeviceInfo> getDevices() {
        // Returns a shallow copy, so callers can iterate without holding the lock, but the
        // DeviceInfo objects inside are still shared with the cache.
        return new ArrayList<>(DEVICES);
    }

    /**
     * 记录一次扫描结果；已有同名设备时加入新 mac 并更新 key。
     */
    public static synchronized DeviceInfo put(String name, String mac, String key) {
        // Linear search on exact name, and a null name throws. Example: put("A","m1","k1") then
        // put("A","m2","k2") leaves one entry with macs {m1,m2} and key k2.
        for (DeviceInfo info : DEVICES) {
            if (name.equals(info.getName())) {
                info.getMacs().add(mac);
                info.setKey(key);
                return info;
            }
        }
        HashSet<String> macs = new HashSet<>();
        macs.add(mac);
        DeviceInfo info = new DeviceInfo().setName(name).setMacs(macs).setKey(key);
        DEVICES.add(info);
        return info;
    }
}
