/*
 * Holds a key string for the organization id and two numeric codes.
 */
package com.taltevo.android.contacts;

public class ContactConstants {
    
    //组织ID
    public static String KEY_ORGANIZATION_ID = "organization_id";
    public static int IS_ADMIN_CAN_NOT_DELETE = 200002;
    //邮箱注册过的错误码
    public static int THE_EMIAL_IS_REGISTER = 100014;

}
