/*
 * Stores serializable values as files in the app's cache directory, one file per key, so a value
 * written on one page can be read on another. Writes use Java object streams, and reads turn them
 * back into objects. A read returns null when the file is missing or cannot be read.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 存在缓存目录里的键值，跨页面读取资源预订的开关
 */
public class ACache {
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static ACache get(Context context) {
        // Each call makes a new instance over the same ACache folder, so every instance sees the
        // same stored values.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed write deletes the file so that a half-written value is not left for
            // getAsObject; the caller is not told of the failure.
            file(key).delete();
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value == null ? null : value.toString();
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // A file is named by the key's hash code rather than by the key itself.
        return new File(mDir, String.valueOf(key.hashCode()));
    }
}
