/*
 * A mutable holder for a printer's name, MAC address and the inNew flag. equals and hashCode look
 * only at the MAC address, so the name and the flag never affect set or map membership.
 */
package com.taltevo.android.vendor.modual.printer.model;

/**
 * 一台蓝牙打印机；同一 MAC 地址（不分大小写）视为同一台
 */
public class Printer {
    private String name;
    private String macAddress;
    private boolean inNew;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /** 已配对的打印机在本次搜索中也被发现 */
    public boolean isInNew() {
        return inNew;
    }

    public void setInNew(boolean inNew) {
        this.inNew = inNew;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Printer && macAddress != null && macAddress.equalsIgnoreCase(((Printer) o).macAddress);
    }

    @Override
    public int hashCode() {
        // Upper-casing before hashing gives two addresses that differ only in letter case the same
        // hash, matching the case-insensitive equals.
        return macAddress == null ? 0 : macAddress.toUpperCase().hashCode();
    }
}
