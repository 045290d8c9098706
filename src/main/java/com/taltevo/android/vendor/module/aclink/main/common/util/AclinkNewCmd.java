/*
 * Wraps server-made Base64 payloads into lock packets and unpacks the lock's replies. Every cmd_
 * builder passes its argument to serverCmd, which decodes it and splits it with
 * AclinkCmd.writeData. parseMsg reassembles incoming packets through AclinkCmd, and readCmd splits
 * a full reply into command, status and Base64 content for the caller.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.util.Base64;

import com.taltevo.android.developer.ELog;

import java.util.Arrays;

/**
 * 新协议门禁的蓝牙指令：指令内容由服务端生成(Base64)，这里只解码并按AclinkCmd的分包格式收发；
 * 门禁的回复为 指令号 + 状态 + 内容，内容以Base64交给上层(状态1为成功)
 */
public class AclinkNewCmd {

    public static final String TAG = AclinkNewCmd.class.getSimpleName();

    /**
     * All seven builders share one body. The method name only tells which server payload the
     * caller is sending.
     */
    public static byte[][] cmd_Active(String data) {
        return serverCmd(data);
    }

    public static byte[][] cmd_GetMsg(String data) {
        return serverCmd(data);
    }

    public static byte[][] cmd_opendoor(String data) {
        return serverCmd(data);
    }

    public static byte[][] cmd_opendoorV2(String data) {
        return serverCmd(data);
    }

    public static byte[][] cmd_SetName(String data) {
        return serverCmd(data);
    }

    public static byte[][] cmd_SetServerUrl(String data) {
        return serverCmd(data);
    }

    public static byte[][] cmd_SetWifi(String data) {
        return serverCmd(data);
    }

    private static byte[][] serverCmd(String data) {
        // A null payload yields null instead of packets, so callers must check the result before
        // writing.
        if (data == null) {
            return null;
        }
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException.
        return AclinkCmd.writeData(Base64.decode(data, Base64.NO_WRAP));
    }

    public static boolean parseMsg(byte[] valueParam, AclinkCmd.ReceiveCallback receiveCallback) {
        return AclinkCmd.parseMsg(valueParam, receiveCallback);
    }

    /**
     * Synchronized on the class, so replies are handed out one at a time.
     */
    public static synchronized void readCmd(byte[] valueParam, AclinkController.ReadCallback readCallback) {
        // Replies shorter than the command and status bytes are dropped without a callback.
        if (valueParam == null || valueParam.length < 2 || readCallback == null) {
            return;
        }
        byte cmd = valueParam[0];
        // Read as unsigned, so the byte 0xFE gives 254, not -2.
        int status = valueParam[1] & 0xff;
        byte[] value = Arrays.copyOfRange(valueParam, 2, valueParam.length);
        ELog.i(TAG, "readCmd..cmd.." + cmd + "..status.." + status + "..." + value.length);
        // For the bytes 05 01 41 the callback gets cmd 5, status 1 and "QQ==". With no content
        // after the status it gets null.
        readCallback.readCallback(cmd, status, value.length > 0 ? Base64.encodeToString(value, Base64.NO_WRAP) : null);
    }
}
