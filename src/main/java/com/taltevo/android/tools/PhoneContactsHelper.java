/*
 * Reads the device's contacts through the contacts content provider. getContacts walks every
 * contact id, then queries that contact's data rows and folds the name and phone rows into one
 * Contact each. getNameByPhone does a single phone-number lookup and falls back to a localized
 * default name. Both methods close their cursors through Utils.close and log how many milliseconds
 * the query took.
 */
package com.taltevo.android.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.user.Contact;

import java.util.ArrayList;

/**
 * <p>封装了手机联系人相关方法</p>
 */
public class PhoneContactsHelper {
    private final static String TAG = PhoneContact.class.getSimpleName();

    /**
     * 获取手机联系人
     */
    public static ArrayList<Contact> getContacts(Context context) {
        Cursor cursor = null;
        ArrayList<Contact> contacts = new ArrayList<Contact>();

        long currentTimeMillis = System.currentTimeMillis();
        //1.获得ContentResolver
        ContentResolver resolver = context.getContentResolver();
        //2.获得联系人的ID
        Uri uri = Uri.parse("content://com.android.contacts/contacts");
        // Only the _id column is requested here. Each id then drives its own data query, so the
        // cost is one extra query per contact.
        cursor = resolver.query(uri, new String[]{"_id"}, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            int contactId = cursor.getInt(0);
            uri = Uri.parse("content://com.android.contacts/contacts/" + contactId + "/data");
            // A null data cursor skips this contact entirely, so no Contact is added for it.
            Cursor cursor_data = resolver.query(uri, new String[]{"mimetype", "data1"}, null, null, null);
            if (cursor_data == null) {
                continue;
            }

            Contact contact = new Contact();
            int column_data1 = cursor_data.getColumnIndex("data1");
            int column_mimetype = cursor_data.getColumnIndex("mimetype");
            // Rows of other mimetypes are ignored. When a contact has several phone rows, each
            // setContactPhone overwrites the last, so the final row read wins. A contact with no
            // name or phone rows is still added with those fields unset.
            while (cursor_data.moveToNext()) {
                String data = cursor_data.getString(column_data1);
                String type = cursor_data.getString(column_mimetype);
                //判断这行数据是姓名还是电话号码
                if ("vnd.android.cursor.item/name".equals(type)) {//姓名
                    contact.setContactName(data);
                } else if ("vnd.android.cursor.item/phone_v2".equals(type)) {
                    contact.setContactPhone(data);
                }
            }
            contacts.add(contact);
            Utils.close(cursor_data);
        }
        Utils.close(cursor);

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        ELog.d(TAG, "[=== Get contacts ===] { num = " + contacts.size() + ", costTime = " + costTime + "}");

        return contacts;
    }


    /**
     * 根据电话号码获取联系人名字
     */
    public static String getNameByPhone(Context context, String phone) {
        Cursor cursor = null;

        // Returned unchanged when the cursor is null or the lookup matches no row.
        String name = TaltevoApp.getContext().getResources().getString(R.string.contact_name_default);
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse("content://com.android.contacts/data/phones/filter/" + phone);
        cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        // Only the first matching row is read, so when several contacts share the number, the
        // provider's first row decides the name.
        if (cursor != null && cursor.moveToFirst()) {
            name = cursor.getString(0);
        }
        Utils.close(cursor);

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        ELog.d(TAG, "[=== GetNameByPhone ===] { phone = " + phone + ", costTime = " + costTime + "}");

        return name;
    }

    /**
     * Plain holder of a name and a phone string. As a non-static inner class, it can only be
     * created through an enclosing PhoneContactsHelper instance.
     */
    public class PhoneContact {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
