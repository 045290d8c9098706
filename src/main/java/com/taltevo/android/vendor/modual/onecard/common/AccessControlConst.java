/*
 * Shared constants for the Bluetooth link: service, write and notify characteristic UUIDs for two
 * device generations, scan durations in milliseconds, and a default device name. The scan periods
 * and the name are not final, so other code can reassign them at run time.
 */
package com.taltevo.android.vendor.modual.onecard.common;

public class AccessControlConst {

    /**
     * Newer UUID set: 16-bit values placed on the standard Bluetooth base UUID.
     */
    public static final String ACLINK_NEW_SERVICE_UUID = "0000ACAC-0000-1000-8000-00805f9b34fb";
    public static final String ACLINK_NEW_WRITE_CHARACTERISTIC_UUID = "0000ac01-0000-1000-8000-00805f9b34fb";
    public static final String ACLINK_NEW_NOTIFY_CHARACTERISTIC_UUID = "0000ac02-0000-1000-8000-00805f9b34fb";

    /**
     * Older UUID set, with full 128-bit values.
     */
    public static final String ACLINK_SERVICE_UUID = "8D96A006-0001-64C2-0001-9ACC4838521C";
    public static final String LOCK_WRITE_CHARACTERISTIC_UUID = "8D96B001-0001-64C2-0001-9ACC4838521C";
    public static final String LOCK_NOTIFY_CHARACTERISTIC_UUID = "8D96B002-0001-64C2-0001-9ACC4838521C";

    /** 摇一摇之前，扫描的毫秒数 */
    public static int SHAKE_SCAN_PERIOD = 800;

    /** 通常扫描的毫秒数 */
    public  static int COMMON_SCAN_PERIOD = 1500;

    // aclink蓝牙的默认初始名称
    public static String DEVICE_INITTIAL_NAME = "aclink";

    // 二维码有效时间解析密钥
    public static final String QR_TIME_KEY = "thisjustfortime!";
}
