/*
 * Keeps a shared static registry of data pools, one per form key, with a list of change observers
 * for each key. register creates a pool on demand, so putData, removeData and the calculators
 * always get one. unRegister drops both the pool and its observers. notifyChange passes a changed
 * data key to every observer registered under that pool key.
 */
package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.modual.form.component.IFormDataObserver;
import com.taltevo.android.modual.form.component.IFormDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataPoolHelper {

    public static Map<String, DataPool> mPool = new HashMap<>();

    public static Map<String, List<IFormDataObserver>> mDataObservers = new HashMap<>();


    //注册
    public static DataPool register(String key) {
        // Every caller with the same key gets the same pool instance, which is how the calculators
        // see values written by the form components.
        DataPool dataPool = mPool.get(key);
        if (dataPool == null) {
            dataPool = new DataPool();
            mPool.put(key, dataPool);
        }
        return dataPool;
    }

    //注销
    public static DataPool unRegister(String key) {
        // Returns the removed pool, or null if none was registered.
        DataPool dataPool = mPool.remove(key);
        unRegistDataObserver(key);
        return dataPool;
    }

    public static void putData(String poolKey, String dataKey, IFormDataProvider formDataProvider) {
        register(poolKey).putData(dataKey, formDataProvider);
    }

    public static void removeData(String poolKey, String dataKey) {
        // Goes through register, so removing from an unregistered key leaves an empty pool behind.
        register(poolKey).removeData(dataKey);
    }

    /**
     * Duplicates are not filtered, so an observer added twice is notified twice for each change.
     */
    public static void registDataObserver(String key, IFormDataObserver formDataObserver) {
        if (mDataObservers == null) {
            mDataObservers = new HashMap<>();
        }
        List<IFormDataObserver> list = mDataObservers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            mDataObservers.put(key, list);
        }
        list.add(formDataObserver);
    }

    public static void unRegistDataObserver(String key) {
        mDataObservers.remove(key);
    }

    /**
     * Observers are called in the order they were registered.
     */
    public static void notifyChange(String poolKey, String dataKey) {
        List<IFormDataObserver> list = mDataObservers.get(poolKey);
        if (list != null) {
            for (IFormDataObserver formDataObserver : list) {
                formDataObserver.onDataChanged(dataKey);
            }
        }
    }

}
