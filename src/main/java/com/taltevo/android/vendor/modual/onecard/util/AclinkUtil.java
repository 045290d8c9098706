/*
 * Recognises door-access devices from BLE advertisement bytes and fills in the scanned BleDevice
 * as a side effect. isAclink accepts the new format, marked by two 0xAC bytes, or the legacy one,
 * found by the service id text in the record; deviceName extracts the fixed name field of
 * new-format records.
 */
package com.taltevo.android.vendor.modual.onecard.util;

import android.util.Log;

import com.taltevo.rest.aclink.DataUtil;
import com.taltevo.ble.data.BleDevice;

public class AclinkUtil {

    /**
     * Returns false for a null device, a missing or empty record, or a record matching neither
     * format; on true the version and isNew flag are set, and AclinkController later picks its
     * UUIDs from isNew.
     */
    public static boolean isAclink(BleDevice bleDevice) {
        if((bleDevice == null) || ((bleDevice != null) && (bleDevice.getScanRecord() == null)) || ((bleDevice != null) && (bleDevice.getScanRecord() != null) && (bleDevice.getScanRecord().length == 0))) {
            return false;
        }

        if(bleDevice.getScanRecord().length > 6 && (bleDevice.getScanRecord()[5] & 0xFF) == 0xAC && (bleDevice.getScanRecord()[6] & 0xFF) == 0xAC) {
            // New-format device: 0xAC 0xAC marker, version at bytes 21..24
            int startIndex = 21;
            byte[] versionByte = new byte[4];
            // Needs at least 25 bytes so indices 21 to 24 exist; a shorter record is rejected
            // instead of misread.
            if (bleDevice.getScanRecord().length < startIndex + versionByte.length) {
                return false;
            }
            System.arraycopy(bleDevice.getScanRecord(), startIndex, versionByte, 0, versionByte.length);
            bleDevice.setVersion((versionByte[0] & 0xFF) + "." + (versionByte[1] & 0xFF) + "." + (versionByte[2] & 0xFF) + "." + (versionByte[3] & 0xFF) );
            // deviceName returns null for records under 61 bytes, so a short new-format record is
            // still accepted, with a null name.
            bleDevice.setName(deviceName(bleDevice.getScanRecord()));
            bleDevice.setNew(true);
            Log.i("xxxscanrr...", bleDevice.getMac() + "...." + bleDevice.getName());
        } else {
            // Matches when DataUtil's reversed string of the record contains the legacy id without
            // dashes; contains is case-sensitive, and the name is left unchanged on this path.
            String recordString = DataUtil.reverseByteArrayToString(bleDevice.getScanRecord());
            String serviceId0 = "8D96A006-0001-64C2-0001-9ACC4838521C".replace("-", "");
            if (recordString != null && (recordString.contains(serviceId0))) {
                byte[] versionArray = DataUtil.parseVersion(bleDevice.getScanRecord());
                bleDevice.setVersion((versionArray[0] & 0xFF) + "." + (versionArray[1] & 0xFF) + "." + (versionArray[2] & 0xFF) + "." + (versionArray[3] & 0xFF));
                bleDevice.setNew(false);
            } else {
                return false;
            }
        }
        return true;
    }

    public static String deviceName(byte[] scanRecord) {
        if(scanRecord == null || scanRecord.length == 0)
            return null;

        // Copies the 26 bytes from index 35 up to, not including, 61, so the record must hold at
        // least 61 bytes.
        int startIndex = 35;
        int endIndex = 61;
        if(scanRecord.length < endIndex)
            return null;
        int len = endIndex - startIndex;
        byte[] nameByte = new byte[len];
        System.arraycopy(scanRecord, startIndex, nameByte, 0, nameByte.length);

        // Decoded with the platform default charset and not trimmed, so any padding bytes in the
        // field stay in the name.
        String name = new String(nameByte);
        if(name != null)
            return name;
        else
            return null;
    }
}
