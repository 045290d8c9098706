/*
 * Turns a mixer's step sequence into signing key bytes.
 */
package com.taltevo.tool;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 运行BlutoMixer的步骤序列，返回Base64文本形式的签名密钥的字节
 */
public class BlutoAccessor {

    public byte[] get(BlutoMixer mixer) {
        mixer.keyRun();
        // keyRun must run first so the digest covers the steps; the 32 SHA-256 bytes become 44
        // Base64 characters with no line break, returned as 44 UTF-8 bytes.
        return Base64.encodeToString(mixer.digest(), Base64.NO_WRAP).getBytes(StandardCharsets.UTF_8);
    }
}
