/*
 * Cached description of one device: the MACs connectAny chooses from, the name sendCommand
 * matches, and the hex key used for encryption, whose first byte also ends each payload. Setters
 * return this for chaining.
 */
package com.dalrevia.jiarbleaar.model;

import java.io.Serializable;
import java.util.HashSet;

/**
 *  蓝牙设备数据对象
 */
public class DeviceInfo implements Serializable {
    //设备对应的mac（一台不只一个mac）
    private HashSet<String> macs;
    //设备名称
    private String name;
    //构建指令时所需要的key
    private String key;

    public HashSet<String> getMacs() {
        return macs;
    }

    public DeviceInfo setMacs(HashSet<String> macs) {
        this.macs = macs;
        return this;
    }

    public String getName() {
        return name;
    }

    public DeviceInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getKey() {
        return key;
    }

    public DeviceInfo setKey(String key) {
        this.key = key;
        return this;
    }
}
