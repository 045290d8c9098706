/*
 * Holds one key-list entry: a scanned BLE device and/or a door authorization, plus the adapter
 * item type. compareTo defines the list order, and equals matches entries by device MAC. The item
 * type constants are shared with the adapter providers, which pick a layout by getItemType.
 */
package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.ble.data.BleDevice;

public class AclinkModel implements Comparable<AclinkModel>, MultiItemEntity {
    public BleDevice bleDevice;
    public DoorAuthLiteDTO dto;

    /**
     * One of TOP, NEAR, OTHER or TOP_NEAR; it defaults to 0 until setItemType is called.
     */
    public int itemType;

    public static final int TOP = 1;
    public static final int NEAR = 2;
    public static final int OTHER = 3;
    public static final int TOP_NEAR = 4;

    /**
     * Orders larger auth-type codes first, then within the same type stronger RSSI first, then
     * entries with a device before those without. An entry of type TOP is placed before any entry
     * that is not of type TOP.
     */
    @Override
    public int compareTo(AclinkModel model) {
        if (model != null) {
            // When the other entry is TOP, this one sorts after it unless it is TOP too, in which
            // case they tie.
            if (model.getItemType() == TOP) {
                return itemType == TOP ? 0 : 1;
            }
            if (itemType == TOP) {
                return -1;
            }
            // Reads this entry's dto without a null check, so non-TOP entries compared here need a
            // dto. A null auth type on either side falls through to a tie.
            if (dto.getAuthType() != null) {
                if (model.getDto() != null) {
                    if (model.getDto().getAuthType() != null) {
                        if (dto.getAuthType().equals(model.getDto().getAuthType())) {
                            if (bleDevice != null && model.getBleDevice() != null) {
                                // With equal auth types and both devices present, the RSSI
                                // decides: for -50 against -70, -50 is larger, so this returns -1
                                // and this entry comes first.
                                if (bleDevice.getRssi() == model.getBleDevice().getRssi()) {
                                    return 0;
                                } else if (bleDevice.getRssi() < model.getBleDevice().getRssi()) {
                                    return 1;
                                } else if (bleDevice.getRssi() > model.getBleDevice().getRssi()) {
                                    return -1;
                                }
                            } else if (bleDevice == null && model.getBleDevice() != null) {
                                return 1;
                            } else if (bleDevice != null && model.getBleDevice() == null) {
                                return -1;
                            }
                        } else if (dto.getAuthType().byteValue() < model.getDto().getAuthType().byteValue()) {
                            return 1;
                        } else if (dto.getAuthType().byteValue() > model.getDto().getAuthType().byteValue()) {
                            return -1;
                        }
                    }
                }
            }

            return 0;
        }
        return 0;
    }

    /**
     * Equality is by device MAC; an entry without a bleDevice equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AclinkModel) {
            if (bleDevice == null || ((AclinkModel)obj).getBleDevice() == null) {
                return this == obj;
            }
            // Two entries with the same MAC are equal even if their dto or item type differ.
            return (bleDevice.getMac().equals(((AclinkModel)obj).getBleDevice().getMac()));
        }
        // For objects that are not AclinkModel this is Object identity, which is false here.
        return super.equals(obj);
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public DoorAuthLiteDTO getDto() {
        return dto;
    }

    public void setDto(DoorAuthLiteDTO dto) {
        this.dto = dto;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
