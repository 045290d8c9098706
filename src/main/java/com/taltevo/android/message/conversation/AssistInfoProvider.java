/*
 * Stores and looks up tag values in the content-provider table ASSIST_INFO, with an in-memory map
 * in front of it. Both the map and the table are keyed by a short key made from the hash codes of
 * sessionIdentifier and tagKey. A read checks the map first and then queries the table for the
 * newest row. getMostAppropriateInfo falls back from the session's own row to the newest row with
 * the same tag_key, and it records keys with no row in noValue. saveInfo updates the map first and
 * then inserts or updates the row, and it returns true only when a row was actually written.
 */
package com.taltevo.android.message.conversation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.AssistInfoBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 实时配置信息.
 * 包括用户头像、群组、名字等数据源，具体数据有以下提供者：
 * <ul>
 *     <li>用户消息，服务器返回</li>
 * </ul>
 */
public class AssistInfoProvider {

    /**
     * checkCache runs before each put and clears the whole map once it holds more than 300
     * entries. At 300 entries a put makes 301, and the next check empties it.
     */
    private static final int MAX_CACHE_COUNT = 300;
    
    private HashMap<String/*short_key*/, String/*tag_value*/> cache = new HashMap<>();
    /**
     * Short keys already known to have no row at all. Only getMostAppropriateInfo adds to it, and
     * a successful getInfo or a saveInfo for that key removes it.
     */
    private ArrayList<String/*short_key*/> noValue = new ArrayList<>();
    private ContentResolver contentResolver;
    
    public AssistInfoProvider(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * 获取{@link AssistInfo#tagValue}缓存值
     * @param tagKey {@link AssistInfo#tagKey}
     */
    public String getInfoValue(String sessionIdentifier/* nullable */, String tagKey) {
        assert tagKey != null;
        String tagValue =  null;
        // With a null sessionIdentifier, the short key is built from the tagKey hash alone.
        String shortKey = makeShortKey(sessionIdentifier, tagKey);
        if(shortKey == null){
            return tagValue;
        }

        tagValue = cache.get(shortKey);
        if (tagValue == null) {
            // 没有sessionIdentifier时按tag_key查询
            String where = sessionIdentifier != null ? "short_key=?" : "tag_key=?";
            String[] whereArgs = new String[]{sessionIdentifier != null ? shortKey : tagKey};
            tagValue = getInfo(where, whereArgs, shortKey);
        }
        return tagValue;
    }
    
    /**
     * 获取{@link AssistInfo#tagValue}缓存值
     * @param tagKey {@link AssistInfo#tagKey}
     */
    public String getMostAppropriateInfo(String sessionIdentifier, String tagKey) {
        assert sessionIdentifier != null;
        assert tagKey != null;
        String tagValue =  null;
        String shortKey = makeShortKey(sessionIdentifier, tagKey);
        if(shortKey == null ){
            return tagValue;
        }

        // noValue is checked before the map, so a key recorded as missing returns null without any
        // query until it is saved or found again.
        if (!noValue.contains(shortKey)) {
            tagValue = cache.get(shortKey);
            if (tagValue == null) {
                String where = "short_key=?";
                // The lookup first tries this session's row and then the newest row with the same
                // tag_key from any session. A fallback hit is cached under the session's short
                // key, so later calls return it from memory.
                tagValue = getInfo(where, new String[]{shortKey}, shortKey);
                if (tagValue == null) {
                    where = "tag_key=?";
                    tagValue = getInfo(where, new String[]{tagKey}, shortKey);

                    if (tagValue == null) {
                        noValue.add(shortKey);
                    }
                }
            }
        }
        return tagValue;
    }

    private String getInfo(String where, String shortKey) {
        return getInfo(where, null, shortKey);
    }

    private String getInfo(String where, String[] whereArgs, String shortKey) {
        String tagValue =  null;
        if (where != null) {

            // Sorting by _id descending makes the first row the most recently inserted match; on a
            // fresh cursor, moveToNext lands on that row.
            Cursor cursor = contentResolver.query(CacheProvider.CacheUri.ASSIST_INFO, AssistInfoBuilder.PROJECTION,
                    where, whereArgs, "_id DESC");
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    AssistInfo info = AssistInfoBuilder.build(cursor);
                    tagValue = info.tagValue;
                    // The map is checked before the put, so a clear cannot drop the entry just
                    // found.
                    checkCache();
                    noValue.remove(shortKey);
                    cache.put(shortKey, tagValue);
                }
                cursor.close();
            }
        }
        return tagValue;
    }
    
    public boolean saveInfo(AssistInfo assistInfo) {
        boolean changed = false;
        if (assistInfo == null) {
            return changed;
        }
        
        String shortKey = makeShortKey(assistInfo.sessionIdentifier, assistInfo.tagKey);
        if(shortKey == null){
            return changed;
        }

        // The memory map takes the new value before the table is compared, so it is updated even
        // when the return value is false or the query returns no cursor.
        checkCache();
        noValue.remove(shortKey);
        cache.put(shortKey, assistInfo.tagValue);

        String where = "short_key=?";
        String[] whereArgs = new String[]{shortKey};
        Cursor cursor = contentResolver.query(CacheProvider.CacheUri.ASSIST_INFO, AssistInfoBuilder.PROJECTION,
                where, whereArgs, "_id DESC");
        // The short key is set on the caller's object before toContentValues, so the inserted or
        // updated row carries it.
        assistInfo.shortKey = shortKey;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String oldValue = cursor.getString(6);// tag_value列，耦合太高
                // An equal non-null old value skips the write. A null old value is always
                // rewritten, even when the new value is also null; for example, null then null
                // returns true.
                if(oldValue != null && oldValue.equals(assistInfo.tagValue)){
                }else{
                    contentResolver.update(CacheProvider.CacheUri.ASSIST_INFO, AssistInfoBuilder.toContentValues(assistInfo), where, whereArgs);
                    changed = true;
                }
            } else {
                contentResolver.insert(CacheProvider.CacheUri.ASSIST_INFO, AssistInfoBuilder.toContentValues(assistInfo));
                changed = true;
            }
            cursor.close();
        }

        return changed;
    }

    private void checkCache() {
        if (cache.size() > MAX_CACHE_COUNT) {
            cache.clear();
        }
    }

    /**
     * 构造hash key
     */
    private String makeShortKey(Object ...objects ) {
        if(objects == null){
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for(Object object : objects){
            if(object == null){
                continue;
            }
            if(stringBuffer.length() > 0){
                stringBuffer.append("-");
            }
            stringBuffer.append(object.hashCode());
        }
        return stringBuffer.toString();
    }
}
