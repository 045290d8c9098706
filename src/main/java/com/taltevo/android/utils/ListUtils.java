/*
 * Copies a list by writing each element to JSON with Gson and reading it back as the element's
 * runtime class, so the copy shares no element objects with the source.
 */
package com.taltevo.android.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的小工具。
 */
public class ListUtils {

    /** 深拷贝：每个元素经 JSON 重建成同类的新对象，改拷贝不影响原列表。 */
    public static <T> List<T> deepCopyList(List<T> source) {
        if (source == null) {
            return null;
        }
        Gson gson = new Gson();
        List<T> copy = new ArrayList<>(source.size());
        for (T item : source) {
            @SuppressWarnings("unchecked")
            T clone = item == null ? null : (T) gson.fromJson(gson.toJson(item), item.getClass());
            copy.add(clone);
        }
        return copy;
    }
}
