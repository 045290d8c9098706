/*
 * Pairs a slot number with a MAC; startSync takes a list of these and stores it in SlotCache for
 * the sync service. Setters chain.
 */
package com.dalrevia.jiarbleaar.model;

import java.io.Serializable;

/**
 *  蓝牙同步参数对象
 */
public class DeviceSlot implements Serializable {
    //槽编号
    private int index;
    //槽所关联的蓝牙设备mac
    private String mac;

    public int getIndex() {
        return index;
    }

    public DeviceSlot setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public DeviceSlot setMac(String mac) {
        this.mac = mac;
        return this;
    }
}
