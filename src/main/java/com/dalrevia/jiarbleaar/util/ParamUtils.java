/*
 * Byte-stuffs a command parameter so it can sit between frame markers; the output grows by one
 * byte for each escaped input byte.
 */
package com.dalrevia.jiarbleaar.util;

/**
 * 长指令参数编码：帧头 0xF2、帧尾 0xF3 和转义符 0xF1 在参数中转义为 0xF1 加原字节异或 0x20，
 * 使参数不会被当作帧边界。
 */
public class ParamUtils {
    private static final int ESCAPE = 0xF1;

    public static byte[] encode(byte[] param) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(param.length + 4);
        for (byte b : param) {
            int v = b & 0xFF;
            if (v == 0xF2 || v == 0xF3 || v == ESCAPE) {
                out.write(ESCAPE);
                // Example: 0xF2 becomes F1 D2, 0xF3 becomes F1 D3, and 0xF1 becomes F1 D1.
                out.write(v ^ 0x20);
            } else {
                out.write(v);
            }
        }
        return out.toByteArray();
    }
}
