/*
 * Reads and replaces QR code records in the app's cache provider, keyed by action type and action
 * data. getQrcodeDto turns the newest matching row back into a QRCodeDTO. update deletes the rows
 * for the same key before inserting the new one. Numbers are stored as strings, and a null action
 * data is stored and matched as the empty string.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.QRCodeDTO;

/**
 * 生成过的二维码，按动作类型与动作数据存在 table_qrcode，同一对象再打开时不必重新申请。
 */
public class QrCodeCache {

    private static final String KEY_QRID = "qrid";
    private static final String KEY_URL = "url";
    private static final String KEY_STATUS = "status";
    private static final String KEY_ACTION_TYPE = "actionType";
    private static final String KEY_ACTION_DATA = "actionData";

    /**
     * The column order here is the index order that getQrcodeDto reads back.
     */
    private static final String[] PROJECTION = {KEY_QRID, KEY_URL, KEY_STATUS, KEY_ACTION_TYPE, KEY_ACTION_DATA};
    private static final String WHERE = KEY_ACTION_TYPE + " = ? AND " + KEY_ACTION_DATA + " = ?";

    /** 动作类型与数据都相同的那个二维码；没有时为 null。 */
    public static QRCodeDTO getQrcodeDto(Context context, ActionType actionType, String actionData) {
        if (actionType == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.QRCODE, PROJECTION, WHERE,
                    new String[]{String.valueOf(actionType.getCode()), actionData == null ? "" : actionData}, "_id desc");
            if (cursor != null && cursor.moveToFirst()) {
                QRCodeDTO dto = new QRCodeDTO();
                dto.setQrid(cursor.getString(0));
                dto.setUrl(cursor.getString(1));
                // A status stored as null comes back null; otherwise the stored text, e.g. "1", is
                // parsed back to a Byte.
                dto.setStatus(cursor.isNull(2) ? null : Byte.valueOf(cursor.getString(2)));
                dto.setActionType(Byte.valueOf(cursor.getString(3)));
                dto.setActionData(cursor.getString(4));
                return dto;
            }
            return null;
        } finally {
            // Closed in finally, so the cursor is released on both returns and on an exception.
            Utils.close(cursor);
        }
    }

    /** 存下（替换同一对象的旧码）；null 什么也不做。 */
    public static synchronized void update(Context context, QRCodeDTO dto) {
        if (dto == null || dto.getActionType() == null) {
            return;
        }
        String actionData = dto.getActionData() == null ? "" : dto.getActionData();
        ContentResolver resolver = context.getContentResolver();
        // Deleting first leaves one row per key. Because the method is synchronized, two updates
        // in this process cannot interleave between the delete and the insert.
        resolver.delete(CacheUri.QRCODE, WHERE, new String[]{String.valueOf(dto.getActionType()), actionData});
        ContentValues values = new ContentValues();
        values.put(KEY_QRID, dto.getQrid());
        values.put(KEY_URL, dto.getUrl());
        values.put(KEY_STATUS, dto.getStatus() == null ? null : String.valueOf(dto.getStatus()));
        values.put(KEY_ACTION_TYPE, String.valueOf(dto.getActionType()));
        values.put(KEY_ACTION_DATA, actionData);
        resolver.insert(CacheUri.QRCODE, values);
    }
}
