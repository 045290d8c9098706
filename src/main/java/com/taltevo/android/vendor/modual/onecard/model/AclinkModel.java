/*
 * Pairs a scanned BLE device with a door auth record and orders these pairs. Larger auth type
 * values sort first, then the stronger signal, then entries that have a device. Two models are
 * equal when both have a device with the same MAC.
 */
package com.taltevo.android.vendor.modual.onecard.model;

import com.taltevo.ble.data.BleDevice;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

/**
 * Aclink 模块使用的蓝牙模型，包含一个BleDevice
 */

public class AclinkModel implements Comparable<AclinkModel>{
    private BleDevice bleDevice;
    private DoorAuthLiteDTO dto;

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
    public boolean equals(Object obj) {
        if (obj instanceof AclinkModel){
            AclinkModel model = (AclinkModel)obj;
            if (this.bleDevice == null || model.getBleDevice() == null){
                // With no device on either side there is no MAC to compare, so only the same
                // instance counts as equal.
                return this == model;
            }
            return (this.bleDevice.getMac().equals(model.getBleDevice().getMac()));
        }

        // Anything that is not an AclinkModel cannot be this instance, so this always returns
        // false.
        return super.equals(obj);
    }

    /**
     * 比较原则：
     * 1.首先比较权限。权限不一样的无论信号强度如何，都以权限高的在前。
     * 权限一样的比较距离。距离相等的，是相等。
     * @param model AclinkModel
     * @return 比较结果，排在前面的为负数
     */
    @Override
    public int compareTo(AclinkModel model){
        int returnValue = 0;
        if (model != null){
            // Both models need a non-null dto here. Auth type decides first, and signal strength
            // only breaks ties.
            if (this.dto.getAuthType() == model.getDto().getAuthType()){
                if (this.bleDevice != null && model.getBleDevice() != null){
                    //都不为空，就根据信号强度来。
                    if (this.bleDevice.getRssi() != model.getBleDevice().getRssi()){
                        // For example, an RSSI of -70 against -50 gives 1, so the -50 device sorts
                        // earlier.
                        if (this.bleDevice.getRssi() < model.getBleDevice().getRssi()){
                            returnValue = 1;
                        }else if (this.bleDevice.getRssi() > model.getBleDevice().getRssi()){
                            returnValue = -1;
                        }
                    }
                }else if (this.bleDevice == null && model.getBleDevice() != null){
                    //蓝牙不空的在前
                    returnValue = 1;
                }else if (this.bleDevice != null && model.getBleDevice() == null){
                    returnValue = -1;
                }
            }else {
                // For example, an auth type of 1 against 2 gives 1, so the type-2 entry sorts
                // first.
                if (this.dto.getAuthType().byteValue() < model.getDto().getAuthType().byteValue()){
                    //权限高的在前
                    returnValue = 1;
                }else if (this.dto.getAuthType().byteValue() > model.getDto().getAuthType().byteValue()){
                    returnValue = -1;
                }
            }
        }
        // A null argument gives 0. So do equal auth types with equal RSSI, and equal auth types
        // where neither side has a device.
        return returnValue;
    };
}
