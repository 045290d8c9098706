/*
 * Holds shared values for the access-control module: the Bluetooth lock service and characteristic
 * UUIDs, scan periods, a default device name and a log tag. It also holds public static mutable
 * fields for key bytes, a connection flag and the current command, which any class can read or
 * overwrite.
 */
package com.taltevo.android.vendor.modual.accesscontrol.common;

public class AccessConstants {

    public final static String QR_TIME_KEY = "thisjustfortime!";

    public final static String LOCK_SERVICE_UUID = "8D96A006-0001-64C2-0001-9ACC4838521C";

    //可写特征
    public final static String LOCK_WRITE_CHARACTERISTIC_UUID = "8D96B001-0001-64C2-0001-9ACC4838521C";

    //可开启通知特征
    public final static String LOCK_NOTIFY_CHARACTERISTIC_UUID = "8D96B002-0001-64C2-0001-9ACC4838521C";

    public static byte[] userPubKey;
    public static byte[] userPriKey;
    public static byte[] aesRandomKey;

    public static int SHAKE_SCAN_PERIOD = 800;
    public static int COMMON_SCAN_PERIOD = 1500;

    public static String DEVICE_INITTIAL_NAME = "aclink";
    public static String LOG_TAG = "access";

    public static boolean isConnectDevice = false;

    public static int curCmd = 0;

}
