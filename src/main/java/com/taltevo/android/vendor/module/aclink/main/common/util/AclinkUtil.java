/*
 * Inspects BLE scan records to recognise access-control devices and to fill in their version, name
 * and generation flag. AclinkController uses that flag to pick UUIDs and command sets.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.text.TextUtils;

import com.taltevo.rest.aclink.DataUtil;
import com.taltevo.ble.data.BleDevice;

import java.nio.charset.Charset;

/**
 * @Description: aclink 工具类
 */

public class AclinkUtil {

  public static String deviceName(byte[] bulid) {
    // Reads up to 26 bytes starting at offset 35 as UTF-8 and strips runs of NUL characters.
    // Example: a 40-byte record yields bytes 35 to 39.
    if (null == bulid || bulid.length <= 35) {
      return null;
    }
    byte[] bin = new byte[Math.min(26, bulid.length - 35)];
    System.arraycopy(bulid, 35, bin, 0, bin.length);
    String name = new String(bin, Charset.forName("UTF-8"));

    if (!TextUtils.isEmpty(name)) {
      name = name.replaceAll("[\0]+", "");
      return name;
    }
    return null;
  }

  /**
   * 新设备判断：广播包第5、6字节是否为ACAC；旧设备判断：指定uuid是否在广播包中。满足其中一个条件即可
   */
  public static boolean isAclink(BleDevice bleDeviceInfo) {

    // Changes the passed device as a side effect.
    if (null == bleDeviceInfo || bleDeviceInfo.getScanRecord() == null || bleDeviceInfo.getScanRecord().length == 0) {
      return false;
    }
    byte[] bin = bleDeviceInfo.getScanRecord();

    // A record that fails the 0xAC 0xAC test at bytes 5 and 6 falls through to the old-device UUID
    // search.
    if (bin.length < 7 || (bin[5] & 0xFF) != 0xAC || (bin[6] & 0xFF) != 0xAC) {
      String reversed = DataUtil.reverseByteArrayToString(bin);
      String uuid = "8D96A006-0001-64C2-0001-9ACC4838521C".replace("-", "");
      if (reversed == null || !reversed.contains(uuid)) {
        return false;
      } else {
        byte[] b = DataUtil.parseVersion(bin);
        String version = (b[0] & 0xFF) + "." + (b[1] & 0xFF) + "." + (b[2] & 0xFF) + "." + (b[3] & 0xFF);
        bleDeviceInfo.setVersion(version);
        bleDeviceInfo.setNew(false);
      }
    } else {
      // The new-device path needs bytes 21 to 24, and the version is those bytes in dotted
      // decimal, e.g. 1, 2, 0, 10 gives 1.2.0.10.
      if (bin.length < 25) {
        return false;
      }
      byte[] bin1 = new byte[4];
      System.arraycopy(bin, 21, bin1, 0, 4);
      String version = (bin1[0] & 0xFF) + "." + (bin1[1] & 0xFF) + "." + (bin1[2] & 0xFF) + "." + (bin1[3] & 0xFF);
      bleDeviceInfo.setVersion(version);
      bleDeviceInfo.setName(deviceName(bin));
      bleDeviceInfo.setNew(true);
      String info = bleDeviceInfo.getMac() + "...." + bleDeviceInfo.getName();
    }

    return true;
  }
}
