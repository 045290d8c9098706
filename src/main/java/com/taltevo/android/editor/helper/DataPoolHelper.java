/*
 * Holds one DataPool per string key in a static map, so each pool lives for the process until
 * unRegister removes it. register is get-or-create, and notifyChange and putData both go through
 * it, so an unknown key gets a new empty pool rather than a failure.
 */
package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.util.HashMap;
import java.util.Map;

public class DataPoolHelper {
    private DataPoolHelper() {}

    private static Map<String, DataPool> mPool = new HashMap<>();

    public static DataPool register(String key) {
        DataPool pool = mPool.get(key);
        if (pool == null) {
            pool = new DataPool();
            mPool.put(key, pool);
        }
        return pool;
    }

    public static DataPool unRegister(String key) {
        return mPool.remove(key);
    }

    public static void notifyChange(String key, String dataSource) {
        DataPool pool = register(key);
        pool.notifyChange(dataSource);
    }

    public static void putData(String key, String dataSource, EditNumberInput view) {
        DataPool pool = register(key);
        pool.putData(dataSource, view);
    }
}
