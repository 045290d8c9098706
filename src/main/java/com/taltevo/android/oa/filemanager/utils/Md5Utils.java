/*
 * Turns a resource URL into a short file name by hashing its bytes with MD5 and writing the digest
 * as a base-36 number.
 */
package com.taltevo.android.oa.filemanager.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final String HASH_ALGORITHM = "MD5";
    /**
     * 36 is the largest radix BigInteger.toString accepts, using digits 0-9 then a-z.
     */
    private static final int RADIX = 10 + 26;// or 36

    /**
     * 根据资源URL生成文件名
     * @param fileUri 资源URL
     * @return 文件名
     */
    public static String getMd5FileNameByUri(String fileUri){
        byte []md5 = getMD5(fileUri.getBytes());
        // The 16 digest bytes are read as a signed two's-complement number, so abs() keeps the
        // output free of a minus sign.
        BigInteger bi=new BigInteger(md5).abs();
        // The largest magnitude is 2^127, which fits in 25 base-36 digits. Leading zeros are not
        // written, so names can be shorter.
        return bi.toString(RADIX);
    }

    private static byte[] getMD5(byte[] source) {
        MessageDigest messageDigest = null;
        byte[] bs = null;
        try {
            messageDigest = MessageDigest.getInstance(HASH_ALGORITHM);
            messageDigest.update(source);
            bs = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        return bs;

    }
}
