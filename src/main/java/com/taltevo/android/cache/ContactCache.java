/*
 * Caches contact lists per API key in table_contact behind the contact cache URI. toContentValues
 * and build convert between Contact objects and rows, with build reading by indices that follow
 * PROJECTION. updateContactData converts a list and hands it, with an api_key selection, to the
 * provider's "function_cache" call; an empty list deletes that key's rows instead. getData returns
 * a key's contacts flat, and getDataMap groups them by section with each group sorted.
 * searchContact matches name and order key, and for some scene types also phone.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.ui.user.SceneType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactCache {

    private static final String TAG = ContactCache.class.getName();
    public static final String TABLE_NAME = "table_contact";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_DETAIL_ID = "detail_id";

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_SECTION = "section";
    public static final String KEY_ORDER_KEY = "order_key";

    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_DISPLAY_NAME = "display_name";
    public static final String KEY_SUBNAME = "subname";

    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_JOB_POSITION = "job_position";

    public static final String KEY_VISIABLE_FLAG = "visiable_flag";

    //原始JSON数据
    public static final String KEY_CONTACT_JSON = "contact_json";

    /**
     * Each index is the previous plus one, so each equals its column's position in PROJECTION;
     * adding a column means changing both at the same place.
     */
    private static final int _MAIN_ID = 0;
    private static final int _ID = _MAIN_ID + 1;
    private static final int _USER_ID = _ID + 1;
    private static final int _DETAIL_ID = _USER_ID + 1;
    private static final int _API_KEY = _DETAIL_ID + 1;
    private static final int _SECTION = _API_KEY + 1;
    private static final int _ORDER_KEY = _SECTION + 1;
    private static final int _AVATAR = _ORDER_KEY + 1;
    private static final int _DISPLAY_NAME = _AVATAR + 1;
    private static final int _SUBNAME = _DISPLAY_NAME + 1;
    private static final int _DESCRIPTION = _SUBNAME + 1;
    private static final int _PHONE = _DESCRIPTION + 1;
    private static final int _JOB_POSITION = _PHONE + 1;
    private static final int _VISIABLE_FLAG = _JOB_POSITION + 1;
    private static final int _CONTACT_JSON = _VISIABLE_FLAG + 1;

    /**
     * Every query in this class uses this projection, so the indices above stay valid.
     */
    private static final String[] PROJECTION = new String[]{KEY_MAIN_ID, KEY_ID, KEY_USER_ID, KEY_DETAIL_ID,
            KEY_API_KEY, KEY_SECTION, KEY_ORDER_KEY, KEY_AVATAR, KEY_DISPLAY_NAME, KEY_SUBNAME,
            KEY_DESCRIPTION, KEY_PHONE, KEY_JOB_POSITION, KEY_VISIABLE_FLAG, KEY_CONTACT_JSON};

    /**
     * login_account and table_version are created here but never read or written by this class.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_ID + " bigint, " +
            KEY_USER_ID + " bigint, " +
            KEY_DETAIL_ID + " bigint, " +
            KEY_API_KEY + " text, " +

            KEY_SECTION + " text, " +
            KEY_ORDER_KEY + " text, " +

            KEY_AVATAR + " text, " +
            KEY_DISPLAY_NAME + " text, " +
            KEY_SUBNAME + " text, " +

            KEY_DESCRIPTION + " text, " +
            KEY_PHONE + " text, " +
            KEY_JOB_POSITION + " text, " +
            KEY_VISIABLE_FLAG + " integer, " +
            KEY_CONTACT_JSON + " text, " +

            "login_account" + " bigint, " +//登录ID
            "table_version" + " integer); ";//数据库版本

    private static final Uri URI = CacheProvider.CacheUri.CONTACT;

    /**
     * 对象转化为ContentValues
     *
     * @param api_key
     * @param contact
     * @return
     */
    private static ContentValues toContentValues(String api_key, Contact contact) {
        // A null contact gives null instead of empty values, and updateContactData passes that
        // null on inside its array.
        ContentValues values = null;
        if (null == contact) {
            values = null;
        } else {
            values = new ContentValues();
            values.put(KEY_ID, contact.getId());
            values.put(KEY_USER_ID, contact.getUserId());
            values.put(KEY_DETAIL_ID, contact.getDetailId());

            values.put(KEY_API_KEY, api_key);
            values.put(KEY_SECTION, contact.getSection());
            // The order key column is filled with the display name, so rows written here hold the
            // same value in both columns.
            values.put(KEY_ORDER_KEY, contact.getDisplayName());

            values.put(KEY_AVATAR, contact.getAvatar());
            values.put(KEY_DISPLAY_NAME, contact.getDisplayName());
            values.put(KEY_SUBNAME, contact.getSubName());

            values.put(KEY_DESCRIPTION, contact.getDescription());
            values.put(KEY_PHONE, contact.getPhone());
            values.put(KEY_JOB_POSITION, contact.getJobPosition());
            // A null visible flag is stored as 0, so the integer column holds a number for every
            // row written here.
            values.put(KEY_VISIABLE_FLAG, contact.getVisiableFlag() == null ? (byte) 0 : contact.getVisiableFlag());
            values.put(KEY_CONTACT_JSON, contact.getContactJson());
        }
        return values;
    }

    /**
     * Cursor化为Model对象
     *
     * @param cursor
     * @return
     */
    private static Contact build(Cursor cursor) {
        // Returns null only for a null cursor. If a NullPointerException is thrown partway, the
        // trace is printed and the partly filled contact is still returned. The api_key column is
        // not copied onto the Contact.
        Contact contact = null;
        if (cursor != null) {
            try {
                contact = new Contact();
                contact.setId(cursor.getLong(_ID));
                contact.setUserId(cursor.getLong(_USER_ID));
                contact.setDetailId(cursor.getLong(_DETAIL_ID));

                contact.setSection(cursor.getString(_SECTION));
                contact.setOrderKey(cursor.getString(_ORDER_KEY));

                contact.setAvatar(cursor.getString(_AVATAR));
                contact.setDisplayName(cursor.getString(_DISPLAY_NAME));
                contact.setSubName(cursor.getString(_SUBNAME));

                contact.setDescription(cursor.getString(_DESCRIPTION));
                contact.setPhone(cursor.getString(_PHONE));
                contact.setJobPosition(cursor.getString(_JOB_POSITION));
                contact.setVisiableFlag((byte) cursor.getInt(_VISIABLE_FLAG));
                contact.setContactJson(cursor.getString(_CONTACT_JSON));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return contact;
    }


    /**
     * Returns the rows for api_key in cursor order, with no grouping or sorting; an empty list
     * when nothing matches.
     */
    public static List<Contact> getData(Context context, String api_key) {
        ContentResolver resolver = context.getContentResolver();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(KEY_API_KEY).append(" = '").append(api_key).append("'");
        String where = stringBuffer.toString();

        Contact contact = null;
        List<Contact> contacts = new ArrayList<Contact>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(URI, PROJECTION, where, null, null);
            while (cursor != null && cursor.moveToNext()) {
                contact = build(cursor);
                contacts.add(contact);
            }
        } finally {
            Utils.close(cursor);
        }
        return contacts;
    }

    /**
     * A null context or an empty key gives an empty map without querying. Sections become keys in
     * the order first seen; a null section is also a valid key in a LinkedHashMap.
     */
    public static Map<String, List<Contact>> getDataMap(Context context, String api_key) {
        long startTime = System.currentTimeMillis();

        Map<String, List<Contact>> maps = new LinkedHashMap<>();

        if (null == context || Utils.isNullString(api_key)) {
            return maps;
        }

        ContentResolver resolver = context.getContentResolver();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(KEY_API_KEY).append(" = '").append(api_key).append("'");
        String where = stringBuffer.toString();

        Contact contact;
        List<Contact> contacts;
        Cursor cursor = null;
        try {
            cursor = resolver.query(URI, PROJECTION, where, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    contact = build(cursor);
                    if (null != contact) {
                        // Contacts are appended to their section's list unsorted, and each list is
                        // sorted in the loop below.
                        if (maps.containsKey(contact.getSection())) {
                            contacts = maps.get(contact.getSection());
                        } else {
                            contacts = new ArrayList<>();
                            maps.put(contact.getSection(), contacts);
                        }
                        contacts.add(contact);//这里加入完成后还不是排好顺序，下面需要排序一下
                    }
                }

                Iterator iterator = maps.keySet().iterator();
                String key;
                // Collections.sort uses Contact's natural ordering within each section; the
                // section keys themselves keep first-seen order and are not sorted.
                while (iterator.hasNext()) {
                    key = (String) iterator.next();
                    Collections.sort(maps.get(key));
                }
            }
        } finally {
            Utils.close(cursor);
        }

        long endTime = System.currentTimeMillis();
        ELog.d("Contact", KEY_API_KEY + " = '" + api_key + "'");
        ELog.d("Contact", "load db data:" + (endTime - startTime) + "ms");

        return maps;
    }

    /**
     * 更新api_key对应的联系人记录
     *
     * @param context
     * @param api_key
     * @param contacts
     */
    public static void updateContactData(Context context, String api_key, List<Contact> contacts) {
        // A null or empty list deletes every cached row for this api_key and returns without
        // building any values.
        if (null == contacts || contacts.size() == 0) {
            context.getContentResolver().delete(URI, KEY_API_KEY + " = '" + api_key + "'", null); //没有成员时删除缓存
            return;
        }

        long startTime = System.currentTimeMillis();

        ContentValues[] contentValues = new ContentValues[contacts.size()];
        int i = 0;
        // Values are built in list order, so contentValues[i] matches contacts.get(i).
        for (Contact contact : contacts) {
            contentValues[i] = toContentValues(api_key, contact);
            i++;
        }
        updateData(context, api_key, contentValues);

        long endTime = System.currentTimeMillis();
        ELog.d("Contact", "update db:" + (endTime - startTime) + "ms");
    }

    /**
     * Does nothing when the context or values are missing. Otherwise it bundles the api_key
     * selection with the rows and passes them to the provider's "function_cache" method.
     */
    private static void updateData(Context context, String api_key, ContentValues[] contentValues) {
        if (null == context || null == contentValues || contentValues.length <= 0) {
            return;
        }

        Bundle bundle = CacheUtil.toBundle(URI, KEY_API_KEY + " = '" + api_key + "'", null, contentValues);
        context.getContentResolver().call(URI, "function_cache", null, bundle);
    }


    /**
     * 根据姓名、排序键或电话号码进行搜索
     *
     * @param context
     * @param api_key
     * @param keyString the string to search for
     * @return
     */
    public static List<Contact> searchContact(Context context, String api_key, String keyString) {

        // A null context or an empty search string returns an empty list without querying.
        List<Contact> settings = new ArrayList<Contact>();
        if (null == context || Utils.isNullString(keyString)) {
            return settings;
        }

        // Builds a quoted LIKE literal: %, then each character followed by %, so "13" becomes
        // '%1%3%'. A single quote is doubled so it does not end the literal.
        StringBuffer buffer = new StringBuffer("'%");
        char[] charArray = keyString.toCharArray();
        for (char c : charArray) {
            if (String.valueOf(c).equals("'")) {
                buffer.append("''");
            } else {
                buffer.append(c);
            }
            buffer.append("%");

        }
        buffer.append("'");

        StringBuffer selectString = new StringBuffer("");
        boolean searchPhone = false;
        // Phone numbers are searched only for PM_ADMIN, PARK_TOURIST, ENTERPRISE and
        // ENTERPRISE_NOAUTH scenes. Any other scene, or a code that fromCode maps to null,
        // searches only display name and order key.
        SceneType sceneType = SceneType.fromCode(SceneHelper.getSceneType());
        if(null != sceneType){
            switch (sceneType){
                case PM_ADMIN://物业人员
                case PARK_TOURIST://普通用户
                case ENTERPRISE://园区企业用户
                case ENTERPRISE_NOAUTH://园区企业用户非认证
                    searchPhone = true;
                    break;
            }
        }

        // The OR terms sit in parentheses so the api_key condition applies to every match, not
        // just the last OR term.
        if(searchPhone){
            selectString.append("(").append(KEY_DISPLAY_NAME).append(" LIKE ").append(buffer).append(" OR ")
                    .append(KEY_ORDER_KEY).append(" LIKE ").append(buffer).append(" OR ")
                    .append(KEY_PHONE).append(" LIKE ").append(buffer).append(")")
                    .append(" AND ").append(KEY_API_KEY).append(" = '").append(api_key).append("'");
        }else{
            selectString.append("(").append(KEY_DISPLAY_NAME).append(" LIKE ").append(buffer).append(" OR ")
                    .append(KEY_ORDER_KEY).append(" LIKE ").append(buffer).append(")")
                    .append(" AND ").append(KEY_API_KEY).append(" = '").append(api_key).append("'");
        }

        // Both branches above always append text, so these checks always pass and the query always
        // runs.
        if (!Utils.isNullString(selectString.toString())) {

            String where = selectString.toString();
            if (!Utils.isNullString(where)) {
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(URI, PROJECTION, where, null, null);
                    if (null != cursor) {
                        // Results come in cursor order, with no sorting or grouping.
                        while (cursor.moveToNext()) {
                            settings.add(build(cursor));
                        }
                    }
                } finally {
                    Utils.close(cursor);
                }
            }
        }

        return settings;
    }
}
