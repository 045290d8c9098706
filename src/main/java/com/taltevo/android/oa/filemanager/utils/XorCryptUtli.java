/*
 * Encrypts and decrypts files by XORing every content byte with a repeating key, placed behind a
 * header that lets the key be checked or recovered later. The public overloads settle the input,
 * output and key. The File-level methods pick a target file and open buffered streams. The
 * stream-level methods write or read the header, run the XOR loop and close both streams
 * themselves. Keyed encryption pairs with the keyed decrypts, which check the masked key;
 * generated-key encryption pairs with the keyless decrypts, which recover the 32-byte key and
 * confirm it with the masked salt.
 */
package com.taltevo.android.oa.filemanager.utils;

import android.util.Log;

import com.taltevo.android.developer.ELog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * XOR based file encryption.
 * An encrypted file starts with the key (XORed with the salt),
 * optionally followed by the salt (XORed with the key),
 * and then the content XORed with the key.
 * When input and output are the same file, the result is written to
 * a ".zl" file next to it, which then replaces the original file.
 */
public class XorCryptUtli {

    private final static String TAG = "XorCryptUtli";
    private final static String ENCODED = "UTF-8";

    /**
     * Shared by writeKey, writeSalt, isEncrypt and getKeyBytes; its byte length, nine for these
     * ASCII letters, fixes how many salt bytes the header holds.
     */
    private final static String SALT = "brightkey";

    /**
     * The class only offers static methods.
     */
    private XorCryptUtli(){}

    //To encrypt with the given key.
    public static boolean encrypt(File file, String key){
        // The output is always the ".zl" sibling, a different path from file, so the input is kept
        // and no rename happens.
        return encrypt(file, genarateOutputFile(file), key);
    }

    public static boolean encrypt(File input, File output, String key){
        // A key supplied by the caller gets no salt in the header, so only decrypt(File, String)
        // or decrypt(File, File, String), which expect exactly the masked key, can read the
        // result.
        return encrypt(input, output, key, false);
    }

    public static boolean encrypt(File input){
        return encrypt(input, genarateOutputFile(input));
    }

    //To encrypt with the newly generated key.
    public static boolean encrypt(File input, File output){
        // The generated key is never returned, so the file can only be read back through
        // decrypt(File) or decrypt(File, File), which recover the key from the header.
        return encrypt(input, output, genarateKey(), true);
    }

    private static boolean encrypt(File input, File output, String key, boolean hasSalt){
       try {
            File targetFile = null;
            // Equal paths mean working in place: the data goes to the sibling and output keeps the
            // final name. Otherwise output is cleared to null so the rename step below is skipped.
            if(input.getAbsolutePath().equals(output.getAbsolutePath())){
                targetFile =  genarateOutputFile(input);
            }else{
                targetFile =  output;
                output = null;
            }

            //1.input > output
            //input[XOR] > output[key + salt]
            // key + salt + encrypt{input[XOR]}

            if(!targetFile.exists()){
                // Missing parent directories are created first, because createNewFile throws
                // IOException when the parent does not exist.
                File parent = targetFile.getParentFile();
                if(!parent.exists()){
                    parent.mkdirs();
                }
                if(!targetFile.createNewFile()) {
                    return false;
                }
            }
            // FileOutputStream truncates an existing target, so earlier contents of the output are
            // replaced, not appended to.
            BufferedInputStream input2 = new BufferedInputStream(new FileInputStream(input));
            BufferedOutputStream output2 = new BufferedOutputStream(new FileOutputStream(targetFile));
            boolean result = encrypt(input2, output2, key, hasSalt);
           // output is non-null only in the in-place case; there the original is deleted and the
           // sibling is renamed to its path.
           if(result && null != output){
               input.delete();
               targetFile.renameTo(output);
           }
           return result;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The header is written before the content so the decryptors can read and strip it first. Both
     * streams are closed here whatever the outcome, so callers must not reuse them.
     */
    private static boolean encrypt(BufferedInputStream input, BufferedOutputStream output, String key, boolean hasSalt) {
        boolean isWritedHeader = writeHeader(output, key, hasSalt);
        ELog.d(Log.VERBOSE, TAG, "isWritedHeader : " + isWritedHeader);
        boolean isWritedEncrypt = writeEncypt(input, output, key);
        ELog.d(Log.VERBOSE, TAG, "isWritedEncrypt : " + isWritedEncrypt);
        try {
            input.close();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Success needs both steps, and a failed close also reports false even when every byte was
        // written.
        return isWritedHeader && isWritedEncrypt;
    }

    private static boolean writeEncypt(BufferedInputStream input, BufferedOutputStream output, String key) {

        //Step 1 : initialize variables.
        byte[] keyBytes = key.getBytes();
        // For a 32-character key the buffer is 32768 bytes. Because i restarts at 0 for every
        // chunk, a chunk whose length is a whole multiple of the key's byte length keeps the key
        // cycle continuous from one read to the next.
        final int LENGTH = (int) (1024 * key.length());
        final int KEY_LENGTH = keyBytes.length;
        byte[] bytes = new byte[LENGTH];

        //Step 2 : XOR bytes.
        int len = 0;
        try {
            while (-1 != (len = input.read(bytes))){
                for (int i = 0; i < len; i++) {
                    // Byte i of each chunk is XORed with key byte i mod key length; with a 32-byte
                    // key, byte 40 uses key byte 8. XOR undoes itself, so writeDecrypt runs the
                    // same loop.
                    bytes[i] ^= keyBytes[i%KEY_LENGTH];
                }
                output.write(bytes, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static boolean writeHeader(BufferedOutputStream output, String key, boolean hasSalt) {
        //Step 1 : write key into the buffer.
        boolean isWrited = writeKey(output, key);

        //Step 2 : write salt into the buffer, this is optional.
        if(isWrited && hasSalt) {
            // The salt is written only after the key succeeded, giving the order key then salt
            // that getKeyBytes reads back.
            isWrited = writeSalt(output, key);
        }
        return isWrited;
    }

    private static boolean writeSalt(BufferedOutputStream output, String key) {
        String salt = SALT;
        byte[] saltBytes = salt.getBytes();
        final int SALT_LENGTH = saltBytes.length;

        byte[] keyBytes = key.getBytes();
        final int KEY_LENGTH = keyBytes.length;

        // The outer loop restarts the key from its first byte until every salt byte is masked, and
        // index counts salt bytes. With a 32-byte key and the 9-byte salt, only key bytes 0 to 8
        // are used, so salt byte 3 becomes salt[3] XOR key[3].
        for(int index = 0;;){
            for(int len = 0; len < KEY_LENGTH; len++){
                saltBytes[index] ^= keyBytes[len];
                index++;
                if(index >= SALT_LENGTH){
                    try {
                        output.write(saltBytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Exactly the salt's byte length is written, the fixed size that getKeyBytes
                    // reads after the key.
                    return true;
                }
            }
        }
    }

    /**
     * To Write the Encrypted Key to the File.
     */
    private static boolean writeKey(BufferedOutputStream output, String key) {

        byte[] keyBytes = key.getBytes();
        final int KEY_LENGTH = keyBytes.length;

        String salt = SALT;
        byte[] saltBytes = salt.getBytes();
        final int SALT_LENGTH = saltBytes.length;

        // Key byte x is XORed with salt byte x mod salt length, so key byte 10 pairs with salt
        // byte 1. The masked key keeps the key's own byte length.
        for(int x = 0; x < KEY_LENGTH;){
            for(int len = 0; len < SALT_LENGTH; len++){
                keyBytes[x] ^= saltBytes[len];
                x++;
                if(x >= KEY_LENGTH){
                    try {
                        output.write(keyBytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        }
        // Reached only for an empty key, since the loop body never runs.
        return false;
    }

    //To decrypt with the original key.
    public static boolean decrypt(File file, String key){
        return decrypt(file, genarateOutputFile(file), key);
    }

    /**
     * Uses the same target selection and in-place replacement as the private encrypt. The result
     * is true only when the header matches key and all content was XORed and the streams closed.
     */
    public static boolean decrypt(File file, File output, String key){
        boolean success = false;
        try {
            File targetFile = null;
            if(file.getAbsolutePath().equals(output.getAbsolutePath())){
                targetFile =  genarateOutputFile(file);
            }else{
                targetFile =  output;
                output = null;
            }

            if(!targetFile.exists()){
                File parent = targetFile.getParentFile();
                if(!parent.exists()){
                    parent.mkdirs();
                }
                if(!targetFile.createNewFile()) {
                    return false;
                }
            }
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
            BufferedOutputStream buffer = new BufferedOutputStream(new FileOutputStream(targetFile));
            success = decrypt(input, buffer, key);
            if(success && null != output){
                file.delete();
                targetFile.renameTo(output);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    private static boolean decrypt(BufferedInputStream input, BufferedOutputStream output, String key) {
        boolean result = false;
        // isEncrypt consumes exactly the key-length header bytes, so writeDecrypt starts at the
        // first content byte.
        if(isEncrypt(input, key)){
            result = writeDecrypt(input, output, key);
            try {
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }else{
            // A header mismatch writes nothing, but both streams are still closed, which leaves
            // the created or truncated target empty.
            try {
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //To decrypt with the key stored in the file header.
    public static boolean decrypt(File file){
        return decrypt(file, genarateOutputFile(file));
    }

    public static boolean decrypt(File file, File output){
        boolean success = false;
        try {
            File targetFile = null;
            if(file.getAbsolutePath().equals(output.getAbsolutePath())){
                targetFile =  genarateOutputFile(file);
            }else{
                targetFile =  output;
                output = null;
            }

            if(!targetFile.exists()){
                File parent = targetFile.getParentFile();
                if(!parent.exists()){
                    parent.mkdirs();
                }
                if(!targetFile.createNewFile()) {
                    return false;
                }
            }
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
            BufferedOutputStream buffer = new BufferedOutputStream(new FileOutputStream(targetFile));
            // The key comes from the file header, not from the caller.
            success = decrypt(input, buffer);
            if(success && null != output){
                file.delete();
                targetFile.renameTo(output);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    private static boolean decrypt(BufferedInputStream input, BufferedOutputStream output) {
        boolean result = false;
        // getKeyBytes consumes the 32 key bytes plus the salt bytes, so the stream is left at the
        // content. Null means the header was short or the salt check failed.
        byte[] keyBytes = getKeyBytes(input);
        if(null != keyBytes && keyBytes.length > 0){
            // The recovered bytes become a string that writeDecrypt encodes again; this
            // round-trips for the hex characters genarateKey produces.
            String key = new String(keyBytes);
            result = writeDecrypt(input, output, key);
            try {
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }else{
            try {
                input.close();
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static boolean writeDecrypt(BufferedInputStream input, BufferedOutputStream output, String key) {

        //Step 1 : initialize variables.
        byte[] keyBytes = key.getBytes();
        // Uses the same chunk sizing and XOR as writeEncypt, so decrypting with the key used to
        // encrypt restores the original bytes.
        final int LENGTH = (int) (1024 * key.length());
        final int KEY_LENGTH = keyBytes.length;
        byte[] bytes = new byte[LENGTH];

        //Step 2 : XOR bytes.
        int len = 0;
        try {
            while (-1 != (len = input.read(bytes))){
                for (int i = 0; i < len; i++) {
                    bytes[i] ^= keyBytes[i%KEY_LENGTH];
                }
                output.write(bytes, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * To read key, we do not know how many bytes of the key,
     * Therefore, we read a fixed length of 32 bytes,
     * then check the salt that follows it.
     */
    private static byte[] getKeyBytes(BufferedInputStream bufferedInputStream){
        // 32 is the length of genarateKey's output, and those are the only keys written together
        // with a salt.
        final int READ_KEY_LENGTH = 32;
        byte[] keyBytes = new byte[READ_KEY_LENGTH];
        String key = SALT;
        byte[] saltBytes = key.getBytes();
        final int SALT_LENGTH = saltBytes.length;
        try {
            int len = bufferedInputStream.read(keyBytes);
            // Fewer than 32 bytes means there is no full header, and the method falls through to
            // return null.
            if(len == keyBytes.length){
                boolean isFull = false;
                // Unmasks the key in place: byte index is XORed with salt byte index mod salt
                // length, which undoes writeKey.
                for(int index = 0;;){
                    for(int y = 0; y < SALT_LENGTH; y++){
                        keyBytes[index] ^= saltBytes[y];
                        index++;
                        if(index >= READ_KEY_LENGTH){
                            isFull = true;
                            break;
                        }
                    }
                    if(isFull){
                        key = SALT;
                        saltBytes = key.getBytes();
                        byte[] cache = new byte[SALT_LENGTH];
                        // The next salt-length bytes are the masked salt written by writeSalt.
                        len = bufferedInputStream.read(cache);
                        if(len != cache.length){
                            return null;
                        }else{
                            int index2 = 0;
                            for(;;){
                                for(int y = 0; y < READ_KEY_LENGTH; y++){
                                    // Applies the recovered key to the masked salt, key byte y to
                                    // salt byte y, just as writeSalt did; with the right key this
                                    // yields SALT again.
                                    cache[index2] ^= keyBytes[y];
                                    index2++;
                                    if(index2 >= SALT_LENGTH){
                                        for (int i = 0; i < saltBytes.length; i++) {
                                            if(saltBytes[i] != cache[i]){
                                                return null;
                                            }
                                        }
                                        // The salt matched, so the unmasked 32 bytes are returned
                                        // as the key.
                                        return keyBytes;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the header writeKey would produce for key and compares it with the same number of
     * bytes read from the stream. A mismatch, short read or read error gives false, and an empty
     * key returns false without reading.
     */
    private static boolean isEncrypt(BufferedInputStream bufferedInputStream, String key){
        byte[] keyBytes = key.getBytes();
        final int KEY_LENGTH = keyBytes.length;

        String salt = SALT;
        byte[] saltBytes = salt.getBytes();
        final int SALT_LENGTH = saltBytes.length;

        for(int x = 0; x < KEY_LENGTH;){
            for(int len = 0; len < SALT_LENGTH; len++){
                keyBytes[x] ^= saltBytes[len];
                x++;
                if(x >= KEY_LENGTH){
                    // A single read of the key's length; getting fewer bytes counts as not
                    // encrypted with this key.
                    byte[] cache = new byte[keyBytes.length];
                    int read = 0;
                    try {
                        read = bufferedInputStream.read(cache);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                    if(read == cache.length){
                        for (int i = 0; i < read; i++) {
                            if(keyBytes[i] != cache[i]){
                                return false;
                            }
                        }
                        return true;
                    }else{
                        return false;
                    }
                }
            }
        }
        return false;
    }

    private static File genarateOutputFile(File file) {
        String parent = file.getParent();
        // The sibling sits in the same directory with ".zl" appended, so report.pdf becomes
        // report.pdf.zl.
        String outputfile = parent + "/" + file.getName() + ".zl";
        return new File(outputfile);
    }

    private static String genarateKey(){
        // Removing the four dashes from a random UUID string leaves 32 hex characters, the fixed
        // key length getKeyBytes reads.
        return UUID.randomUUID().toString().replace("-", "");
    }
 }
