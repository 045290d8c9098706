package com.taltevo.android.modual.standardlaunchpad.view;

import java.util.HashMap;

public class ViewStyleHashMap<V> extends HashMap<String, V> {

    // Falls back to the first stored key that the requested key starts with
    @Override
    public V get(Object key) {
        V value = super.get(key);
        if (value == null && key instanceof String) {
            for (String k : keySet()) {
                if (((String) key).startsWith(k)) {
                    value = super.get(k);
                    break;
                }
            }
        }
        return value;
    }
}
