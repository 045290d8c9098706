package com.taltevo.android.volley.vendor.signature;

import android.util.Base64;

import com.taltevo.android.core.log.Utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The helper to generate a key and do the signature
 */
public class SignatureHelper {
    /**
     * Generate secret key for signature
     *
     * @return The secret key in base64-encoded format.
     */
    public static String generateSecretKey() {
        // Kept outside the try block, though only used inside it.
        KeyGenerator generator = null;
        try {
            generator = KeyGenerator.getInstance("HmacSHA1");
            SecretKey secretKey = generator.generateKey(); //generate key
            //encode to base64 string
            return Base64.encodeToString(secretKey.getEncoded(), Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException e) {
            // HmacSHA1 is a standard JCA algorithm, so failure here is treated as unrecoverable.
            throw new RuntimeException("NoSuchAlgorithmException for HmacSHA1", e);
        }
    }

    /**
     * Empty or null means not built yet.
     */
    private static String mSecretKey;

    public static String getSecretKey() {
        // Checked again under the lock so that concurrent first callers build the key only once.
        if (Utils.isEmpty(mSecretKey)) {
            synchronized (SignatureHelper.class) {
                if (Utils.isEmpty(mSecretKey)) {
                    Bluto bluto = new Bluto();
                    mSecretKey = bluto.mixer();
                }
            }
        }
        return mSecretKey;
    }

    /**
     * Compute the signature of the request parameters with the built-in secret key
     *
     * @param request Request parameters for signature.
     * @return The signature in base64-encoded format
     */
    public static String computeSignature(Map<String, String> request) {
        // Signs with the built-in key, not one from generateSecretKey.
        return computeSignature(request, getSecretKey());
    }

    /**
     * Compute the signature with map and secretKey
     *
     * @param request Request parameters for signature.
     * @param secretKey Secret key in base64-encoded format,
     * which can get from {@link #generateSecretKey()}
     * @return The signature in base64-encoded format
     */
    public static String computeSignature(Map<String, String> request, String secretKey) {

        // With assertions off, a null request fails later at keySet() with a NullPointerException.
        assert (request != null && secretKey != null);

        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key string is read as base64, not as raw text.
            byte[] keyBytes = Base64.decode(secretKey.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA1"));

            // Sort the parameter names for signature
            List<String> keys = new ArrayList<String>();
            // The Iterator overload is used, so the map's key order is not relied on.
            addAll(keys, request.keySet().iterator());
            // Natural String order makes the signature independent of map iteration order. For
            // example, {b:"2", a:"1"} feeds "a","1","b","2", the same bytes as "a1b2".
            Collections.sort(keys);

            // sign the value
            for (String key : keys) {
                // parameter name
                mac.update(key.getBytes("UTF-8"));

                String val = request.get(key);
                // A name is always signed, but a null or empty value adds nothing, so {a:null} and
                // {a:""} sign identically.
                if (val == null || val.isEmpty())
                    continue;
                // parameter value
                mac.update(val.getBytes("UTF-8"));
            }

            //encode to base64 string
            return Base64.encodeToString(mac.doFinal(), Base64.NO_WRAP);
        } catch (InvalidKeyException e) {
            // The original exception is not attached as the cause.
            throw new InvalidParameterException("Invalid secretKey for signing");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException for HmacSHA1", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException for UTF-8", e);
        }
    }

    /**
     * Returns true if at least one add changed the collection; false for an empty enumeration.
     */
    public static <C> boolean addAll(Collection<C> c, Enumeration<? extends C> e) {
        boolean modified = false;
        while (e.hasMoreElements())
            modified |= c.add(e.nextElement());
        return modified;
    }

    /**
     * A Collection is copied with a single addAll call; any other Iterable goes element by
     * element.
     */
    public static <C> boolean addAll(Collection<C> c, Iterable<? extends C> i) {
        if (i instanceof Collection)
            return c.addAll((Collection<? extends C>) i);
        else
            return addAll(c, i.iterator());
    }

    /**
     * Returns true if any add changed the collection, so adding only duplicates to a Set gives
     * false.
     */
    public static <C> boolean addAll(Collection<C> c, Iterator<? extends C> e) {
        boolean modified = false;
        while (e.hasNext())
            modified |= c.add(e.next());
        return modified;
    }
}
