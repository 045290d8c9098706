/*
 * Masks part of a phone number for display.
 */
package com.taltevo.android.user.profile;

import com.taltevo.android.utils.Utils;

public class ProfileUtils {

    /**
     * describe: 隐藏手机号 * 大于等于11
     */
    public static String hidePhone(String phone) {
        // Numbers shorter than 11 characters, and null or empty ones, come back unchanged; for
        // longer ones the four characters just before the last four become "****", so
        // "12345678901" becomes "123****8901".
        if (!Utils.isNullString(phone) && phone.length() >= 11) {
            StringBuffer contactsBuffer = new StringBuffer();
            contactsBuffer.append(phone.substring(0, phone.length() - 8))
                    .append("****").append(phone.substring(phone.length() - 4));
            return contactsBuffer.toString();
        } else {
            return phone;
        }
    }

}
