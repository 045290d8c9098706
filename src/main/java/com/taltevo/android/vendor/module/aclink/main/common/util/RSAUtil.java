/*
 * Two independent static helpers: generateKey creates an RSA key pair, and decryptBCByPrivateKey
 * rebuilds a private key from its PKCS#8 bytes and decrypts one block with it. Neither keeps state
 * between calls.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 门禁蓝牙新连接(cmd7)用的RSA：生成用户密钥对，用私钥解开门禁发来的对称密钥
 */
public class RSAUtil {

    private static final String KEY_ALGORITHM = "RSA";
    //门禁端做的是不带填充的RSA运算
    private static final String CIPHER_ALGORITHM = "RSA/ECB/NoPadding";

    /**
     * keySize is in bits. An unsupported size makes the generator throw.
     */
    public static KeyPair generateKey(int keySize) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        generator.initialize(keySize);
        return generator.generateKeyPair();
    }

    /**
     * @param data       密文
     * @param privateKey PKCS#8编码的私钥
     */
    public static byte[] decryptBCByPrivateKey(byte[] data, byte[] privateKey) throws Exception {
        // Malformed key bytes throw here before any decryption is tried.
        PrivateKey key = KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(privateKey));
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Throws if the data is too long for the key's modulus.
        return cipher.doFinal(data);
    }
}
