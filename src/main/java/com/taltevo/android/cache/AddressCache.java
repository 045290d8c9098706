/*
 * Keeps a local copy of the user's address entries (organizations and other address types) in the
 * table_address table, read and written only through the cache provider's ADDRESS uri. Rows are
 * turned into AddressModel objects by build and back into ContentValues by the two deConstructor
 * overloads, so PROJECTION, the index constants and those methods must stay in the same column
 * order. deleteOldThenInsertNew loads server results in bulk, update upserts a single entry, and
 * the query methods filter by type, id, status, community or workbench eligibility. The last two
 * methods build on getActiveOrganization to search and sort companies by the pinyin of their
 * display name.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.tools.PinyinUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddressCache {
    public static final String TABLE_NAME = "table_address";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_NAME = "name";
    public static final String KEY_ALIAS_NAME = "aliasName";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STATUS = "status";
    public static final String KEY_MEMBER_COUNT = "member_count";
    public static final String KEY_WORKPLATFORM_FLAG = "workplatform_flag";
    public static final String KEY_ADDRESS_JSON = "address_json";
    public static final String KEY_MANAGER_FLAG="manager_flag";
    public static final String KEY_COMMUNITY_INFO_LIST_JSON="community_info_list_json";

    /**
     * Cursor positions used by build; each must equal the column's index in PROJECTION, so a query
     * must pass PROJECTION for build to read the right columns.
     */
    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _AVATAR_URL = 2;
    public static final int _NAME = 3;
    public static final int _ALIAS_NAME = 4;
    public static final int _TYPE = 5;
    public static final int _STATUS = 6;
    public static final int _MEMBER_COUNT = 7;
    public static final int _WORKPLATFORM_FLAG = 8;
    public static final int _ADDRESS_JSON = 9;
    public static final int _MANAGER_FLAG=10;
    public static final int _COMMUNITY_INFO_LIST_JSON=11;

    public static final String[] PROJECTION = {
            KEY_MAIN_ID, KEY_ID, KEY_AVATAR_URL, KEY_NAME, KEY_ALIAS_NAME,
            KEY_TYPE, KEY_STATUS, KEY_MEMBER_COUNT, KEY_WORKPLATFORM_FLAG, KEY_ADDRESS_JSON,
            KEY_MANAGER_FLAG,KEY_COMMUNITY_INFO_LIST_JSON};

    /**
     * login_account and table_version exist in the table but not in PROJECTION, so this class
     * never reads them. The autoincrement _id is the real row key, while id has no unique
     * constraint.
     */
    public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
            KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_ID + " bigint, " +
            KEY_AVATAR_URL + " text, " +
            KEY_NAME + " text, " +
            KEY_ALIAS_NAME + " text, " +
            KEY_TYPE + " integer, " +
            KEY_STATUS + " integer, " +
            KEY_MEMBER_COUNT + " integer, " +
            KEY_WORKPLATFORM_FLAG + " integer, " +
            KEY_ADDRESS_JSON + " text, " +
            KEY_MANAGER_FLAG + " integer, " +
            KEY_COMMUNITY_INFO_LIST_JSON+" text, " +
            "login_account bigint, " +
            "table_version integer); ";

    /**
     * Maps the current cursor row to an AddressModel by fixed column index. With a null cursor it
     * returns a model holding only default values. Type, workplatform flag and manager flag are
     * narrowed to byte to match the model's setters.
     */
    public static AddressModel build(Cursor in) {
        AddressModel item = new AddressModel();
        if (in != null) {
            item.setId(in.getLong(_ID));
            item.setAvatarUrl(in.getString(_AVATAR_URL));
            item.setName(in.getString(_NAME));
            item.setAliasName(in.getString(_ALIAS_NAME));
            item.setType((byte) in.getInt(_TYPE));
            item.setStatus(in.getInt(_STATUS));
            item.setMemberCount(in.getInt(_MEMBER_COUNT));
            item.setWorkplatformFlag((byte) in.getInt(_WORKPLATFORM_FLAG));
            item.setAddressJson(in.getString(_ADDRESS_JSON));
            item.setManagerFlag((byte) in.getInt(_MANAGER_FLAG));
            item.setCommunityInfoListJson(in.getString(_COMMUNITY_INFO_LIST_JSON));
        }
        return item;
    }

    /**
     * Turns a server DTO into a row. member_count is not set here, so rows loaded from the server
     * leave that column empty. address_json holds the whole DTO as JSON, and the community list is
     * stored separately as its own JSON array so getAddressesByCommunity can parse it alone. A
     * null DTO yields empty ContentValues.
     */
    public static ContentValues deConstructor(AddressUserDTO in) {
        ContentValues contentValues = new ContentValues();
        if (in != null) {
            contentValues.put(KEY_ID, in.getId());
            contentValues.put(KEY_AVATAR_URL, in.getAvatarUrl());
            contentValues.put(KEY_NAME, in.getName());
            contentValues.put(KEY_ALIAS_NAME, in.getAliasName());
            contentValues.put(KEY_TYPE, in.getType());
            contentValues.put(KEY_STATUS, in.getStatus());
            // A null flag is left out rather than put, so on insert the column stays NULL. Such a
            // row never matches the "workplatform_flag = …" filters below, because SQL equality
            // with NULL is never true.
            if(in.getWorkPlatformFlag() != null){
                contentValues.put(KEY_WORKPLATFORM_FLAG, in.getWorkPlatformFlag());     
            }
            contentValues.put(KEY_ADDRESS_JSON, GsonHelper.toJson(in));
            contentValues.put(KEY_MANAGER_FLAG, in.getManagerFlag());
            contentValues.put(KEY_COMMUNITY_INFO_LIST_JSON, GsonHelper.toJson(in.getCommunityInfoDtos()));
        }
        return contentValues;
    }

    /**
     * Reverse of build: copies every model field, including the two stored JSON strings unchanged,
     * so a model read with build and written back keeps its columns.
     */
    public static ContentValues deConstructor(AddressModel in) {
        ContentValues contentValues = new ContentValues();
        if (in != null) {
            contentValues.put(KEY_ID, in.getId());
            contentValues.put(KEY_AVATAR_URL, in.getAvatarUrl());
            contentValues.put(KEY_NAME, in.getName());
            contentValues.put(KEY_ALIAS_NAME, in.getAliasName());
            contentValues.put(KEY_TYPE, in.getType());
            contentValues.put(KEY_STATUS, in.getStatus());
            contentValues.put(KEY_MEMBER_COUNT, in.getMemberCount());
            contentValues.put(KEY_WORKPLATFORM_FLAG, in.getWorkplatformFlag());
            contentValues.put(KEY_ADDRESS_JSON, in.getAddressJson());
            contentValues.put(KEY_MANAGER_FLAG, in.getManagerFlag());
            contentValues.put(KEY_COMMUNITY_INFO_LIST_JSON, in.getCommunityInfoListJson());
        }
        return contentValues;
    }

    /**
     * A null context does nothing. A null or empty list clears the whole address table.
     */
    public static void deleteOldThenInsertNew(Context context, List<AddressUserDTO> list) {
        if (context == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        if (list == null || list.size() == 0) {
            resolver.delete(CacheProvider.CacheUri.ADDRESS, null, null);
            return;
        }
        // Converts each DTO with deConstructor. The rows then go in one provider call named
        // "function_cache", packed by CacheUtil.toBundle with the ADDRESS uri and no selection.
        ContentValues[] array = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = deConstructor(list.get(i));
        }
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.ADDRESS, null, null, array);
        resolver.call(CacheProvider.CacheUri.ADDRESS, "function_cache", null, bundle);
    }

    /**
     * The cached addresses that belong to the given community, from the application's own cache.
     */
    public static List<AddressModel> getAddressesByCommunity(Long communityId) {
        // Loads every cached row and parses each row's community JSON, so the cost grows with the
        // whole table. Rows whose JSON parses to null are skipped. The break adds a model at most
        // once even if several of its communities match. Long.equals is used, so a null
        // communityId matches nothing.
        List<AddressModel> list = new ArrayList<>();
        for (AddressModel model : getAll(ModuleApplication.getContext())) {
            List<CommunityInfoDTO> communities = GsonHelper.fromJson(model.getCommunityInfoListJson(),
                    new TypeToken<List<CommunityInfoDTO>>(){}.getType());
            if (communities == null) {
                continue;
            }
            for (CommunityInfoDTO community : communities) {
                if (community != null && community.getId() != null && community.getId().equals(communityId)) {
                    list.add(model);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Returns an empty list for a null context. Every row is mapped with build, and the finally
     * block closes the cursor even if build throws.
     */
    public static List<AddressModel> getAll(Context context) {
        List<AddressModel> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            String selection = null;
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection,
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    public static List<AddressModel> getAddressByType(Context context, AddressUserType type){
        List<AddressModel> list = new ArrayList<>();
        if (context == null || type == null) {
            return list;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The type code is written straight into the selection as a number, e.g. a code of 1
            // gives "type = 1".
            String selection = KEY_TYPE + " = " + type.getCode();
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection,
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    /**
     * Returns the first row whose id matches, or null when there is none or when context or id is
     * null. Returning from inside try still runs the finally block, so the cursor is closed.
     */
    public static AddressModel getAddressById(Context context, Long id){
        if (context == null || id == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            String selection = KEY_ID + " = " + id;
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection,
                    null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return build(cursor);

                }
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    /**
     * Counts rows through cursor.getCount on a full-table query, and returns 0 when the context or
     * cursor is null.
     */
    public static int getCount(Context context){
        if (context == null) {
            return 0;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        int count = 0;
        try {
            String selection = null;
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection,
                    null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } finally {
            Utils.close(cursor);
        }
        return count;
    }

    /**
     * Asks the provider for a single COUNT(*) column, so the value is read at index 0 instead of
     * through build. A null type gives 0.
     */
    public static int getAddressCountByType(Context context, AddressUserType type){
        if (type == null) {
            return 0;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            StringBuffer selection = new StringBuffer();
            selection.append(KEY_TYPE).append(" = ").append(type.getCode());
            String[] columns = {"COUNT(*)"};
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, columns, selection.toString(),
                    null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(0);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return 0;
    }

    /**
     * Counts rows that are organizations, have the workplatform flag set to TRUE and have ACTIVE
     * member status. Any filter change here must also be made in getSupportWorkBenchValidAddresses
     * so the count and the list agree.
     */
    public static int getSupportWorkBenchValidAddressCount(Context context){
        if(context == null){
            return 0;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            StringBuffer selection = new StringBuffer();
            selection.append(KEY_TYPE).append(" = ").append(AddressUserType.ORGANIZATION.getCode());
            selection.append(" AND ");
            selection.append(KEY_WORKPLATFORM_FLAG).append(" = ").append(TrueOrFalseFlag.TRUE.getCode());
            selection.append(" AND ");
            selection.append(KEY_STATUS).append(" = ").append(GroupMemberStatus.ACTIVE.getCode());
            String[] columns = {"COUNT(*)"};
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, columns, selection.toString(), null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(0);

                }
            }
        } finally {
            Utils.close(cursor);
        }
        return 0;


    }

    /**
     * Same three-condition filter as getSupportWorkBenchValidAddressCount, returning the rows
     * themselves.
     */
    public static List<AddressModel> getSupportWorkBenchValidAddresses(Context context){
        List<AddressModel> list = new ArrayList<>();
        if(context == null){
            return list;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            StringBuffer selection = new StringBuffer();
            selection.append(KEY_TYPE).append(" = ").append(AddressUserType.ORGANIZATION.getCode());
            selection.append(" AND ");
            selection.append(KEY_WORKPLATFORM_FLAG).append(" = ").append(TrueOrFalseFlag.TRUE.getCode());
            selection.append(" AND ");
            selection.append(KEY_STATUS).append(" = ").append(GroupMemberStatus.ACTIVE.getCode());
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection.toString(),
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    /**
     * Deletes every row carrying this id, since id is not unique in the table.
     */
    public static void deleteById(Context context, Long id){
        if(context == null || id == null){
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_ID).append(" = ").append(id);
        resolver.delete(CacheProvider.CacheUri.ADDRESS, where.toString(), null);
    }

    /**
     * Upsert by id: if a row with the model's id already exists, all rows with that id are
     * overwritten with the model's values; otherwise a new row is inserted. The cursor is only
     * used to test for existence and is closed in finally.
     */
    public static void update(Context context, AddressModel model){
        if(context == null || model == null){
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        StringBuffer where = new StringBuffer();
        where.append(KEY_ID).append(" = ").append(model.getId());
        Cursor cursor = null;
        try{
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, where.toString(), null, null);
            if(cursor != null && cursor.moveToNext()){
                resolver.update(CacheProvider.CacheUri.ADDRESS, deConstructor(model), where.toString(), null);
            }else{
                resolver.insert(CacheProvider.CacheUri.ADDRESS, deConstructor(model));
            }
        }finally {
            Utils.close(cursor);
        }
    }

    /**
     * The byte status is written into the selection as its decimal value, e.g. status 2 gives
     * "status = 2".
     */
    public static List<AddressModel> getAddressesByStatus(Context context, byte status){
        List<AddressModel> list = new ArrayList<>();
        if(context == null){
            return list;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            StringBuffer selection = new StringBuffer();
            selection.append(KEY_STATUS).append(" = ").append(status);
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection.toString(),
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    /**
     * 已加入(状态为有效)的公司
     */
    public static List<AddressModel> getActiveOrganization(Context context) {
        List<AddressModel> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Unlike the other filters, this one binds the two codes as string selection arguments
            // instead of writing them into the SQL text.
            String selection = KEY_TYPE + " = ? AND " + KEY_STATUS + " = ?";
            String[] selectionArgs = {String.valueOf(AddressUserType.ORGANIZATION.getCode()), String.valueOf(GroupMemberStatus.ACTIVE.getCode())};
            cursor = resolver.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection, selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    /**
     * 名称含关键字的已加入公司，按名称的拼音首字母排序；关键字为空时为全部
     */
    public static List<AddressModel> getOrganizationOrderByCapitalPinyin(Context context, String keyword) {
        // An empty keyword keeps every active organization. Otherwise String.contains does a
        // case-sensitive match on the display name, and models with a null display name are
        // dropped.
        List<AddressModel> list = new ArrayList<>();
        for (AddressModel model : getActiveOrganization(context)) {
            if (Utils.isNullString(keyword) || (model.getDisplayName() != null && model.getDisplayName().contains(keyword))) {
                list.add(model);
            }
        }
        // Collections.sort is stable, so companies with equal sort keys keep the order the query
        // returned them in.
        Collections.sort(list, new Comparator<AddressModel>() {
            @Override
            public int compare(AddressModel o1, AddressModel o2) {
                String k1 = PinyinUtil.getSortKey(o1.getDisplayName());
                String k2 = PinyinUtil.getSortKey(o2.getDisplayName());
                // "#" 排在字母之后
                k1 = k1 == null || "#".equals(k1) ? "{" : k1;
                k2 = k2 == null || "#".equals(k2) ? "{" : k2;
                return k1.compareTo(k2);
            }
        });
        return list;
    }
}
