package com.taltevo.android.vendor.module.aclink.main.common.util;

import com.taltevo.rest.aclink.DataUtil;

/**
 * Pieces of the older locks' commands.
 */
public class CmdUtil {

    /**
     * The unsigned sum of the bytes of a key's start and end times, which the QR payload carries
     * as its check.
     */
    public static short getCheckSum(byte[] start, byte[] end) {
        // The cast keeps the low 16 bits: sums of 300 and 200 give 500, while a total of 40000
        // reads as -25536.
        return (short) (DataUtil.getSum(start) + DataUtil.getSum(end));
    }

    /**
     * The activation command of an older lock: its code, the activation mark and the current
     * time.
     */
    public static byte[] activeCmd() {
        byte[] mark = new byte[]{AclinkCmd.ACTIVE, 0, (byte) 0xff, (byte) 0xee, (byte) 0xbb, (byte) 0xcc};
        // The cast keeps only the low 32 bits of the millisecond clock.
        byte[] time = DataUtil.intToByteArray((int) System.currentTimeMillis());
        // The command is the mark's 6 bytes followed by the time's.
        byte[] cmd = new byte[mark.length + time.length];
        System.arraycopy(mark, 0, cmd, 0, mark.length);
        System.arraycopy(time, 0, cmd, mark.length, time.length);
        return cmd;
    }
}
