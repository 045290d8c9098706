/*
 * Helpers for building encrypted commands: convertMac reduces an address to its trailing hex
 * digits, and encrypt runs AES-CBC with an MD5-derived key and an IV taken from the device key.
 */
package com.dalrevia.jiarbleaar.util;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 指令加密：AES/CBC/PKCS5Padding，密钥为密码的 MD5，向量为设备 key 补足 16 字节。
 */
public class CryptoUtils {

    /**
     * 去掉分隔符，只留十六进制字符，超过 8 位时取末 8 位（4 字节设备 id）。
     */
    public static String convertMac(String mac) {
        // Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", which has twelve digits, so the
        // last eight, "CCDDEEFF", are returned.
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "");
        return hex.length() > 8 ? hex.substring(hex.length() - 8) : hex;
    }

    /**
     * 加密十六进制数据，返回 16 字节整数倍的密文。
     */
    public static byte[] encrypt(String hexData, String pwd, String key) throws Exception {
        // MD5 always yields 16 bytes, so the AES key is 128-bit whatever the password length.
        byte[] secret = MessageDigest.getInstance("MD5").digest(pwd.getBytes("UTF-8"));
        // copyOf pads a shorter key with zero bytes and cuts a longer one to 16 bytes.
        byte[] iv = Arrays.copyOf(HexUtils.hexToBytes(key), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv));
        // With PKCS5 padding a full block is added when the input is already aligned, e.g. 16
        // input bytes give 32 bytes of ciphertext.
        return cipher.doFinal(HexUtils.hexToBytes(hexData));
    }
}
