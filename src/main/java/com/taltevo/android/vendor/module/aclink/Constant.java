/*
 * Shared constants for the access-control module: int ids that tag REST requests so replies can be
 * matched, request codes for activity results, string keys for extras, and two activation type
 * values. The private constructor blocks outside instantiation, leaving INSTANCE as the only
 * object.
 */
package com.taltevo.android.vendor.module.aclink;

public final class Constant {

    /* Request Id */
    public static final int LIST_USER_AUTH_REQUEST_ID = 0x01;
    /**
     * Hex ids are plain ints: 0x09 is 9 and 0x08 is 8, so the values do not follow declaration
     * order.
     */
    public static final int LIST_AES_USER_KEY_BY_USER_REQUEST_ID = 0x09;
    public static final int SET_TOP_KEY_LIST_REQUEST_ID = 0x08;

    public static final int DOOR_ACCESS_ACTIVE_V2_REQUEST_ID = 0x17;
    public static final int DOOR_ACCESS_ACTIVING_V2_REQUEST_ID = 0x27;
    public static final int DOOR_ACCESS_ACTIVING_REQUEST_ID = 0x28;
    public static final int DOOR_ACCESS_ACTIVED_REQUEST_ID = 0x29;
    /**
     * 0x2a and 0x2b are 42 and 43, right after 0x29 (41).
     */
    public static final int GET_ACTIVING_QR_REQUEST_ID = 0x2a;
    public static final int POST_QR_ACTIVE_RESULT_REQUEST_ID = 0x2b;

    public static final int GET_ACTIVE_INTRO_URL_REQUEST_ID = 0x2c;

    /**
     * Ids from 1000 up sit well above the hex ids, the highest of which is 0x2c (44).
     */
    public static final int LIST_DOOR_ACCESS_BY_GROUP_ID_REQUEST_ID = 1005;

    public static final int LIST_FACIAL_RECOGNITION_PHOTO_BY_USER_REQUEST_ID = 1000;
    public static final int DELETE_PHOTO_BY_ID_REQUEST_ID = 1001;
    public static final int LIST_FACIAL_RECOGNITION_KEY_BY_USER_REQUEST_ID = 1002;

    public static final int CHECK_ACLINK_PRIVILEGE_REQUEST_ID = 50;

    public static final int REQUESTCODE = 1;
    public static final int REQUEST_SHOT_RESULT = 2;
	public static final int GET_PHOTO_SYNC_RESULT_REQUEST_ID = 2;
    public static final int LIST_ADMIN_AES_USER_KEY_REQUEST_ID = 1003;
    public static final int LIST_AES_USER_KEY_REQUEST_ID = 4;
    /**
     * 17 is decimal here, so it differs from DOOR_ACCESS_ACTIVE_V2_REQUEST_ID, which is 0x17 (23).
     */
    public static final int REQUEST_CODE_ENABLE_BT = 17;
    public static final int REQUEST_CODE_SHOT_RESULT = 18;

    public static final int REQUEST_CODE_CHOOSE_GROUP = 19;
    public static final int REQUEST_CODE_CHOOSE_RELATIVE = 20;
    public static final int REQUEST_CODE_CHOOSE_SITE = 21;
    public static final int REQUEST_CODE_CHOOSE_SPACE = 22;

    /* Start Activity Extra */
    public static final String EXTRA_ALID = "alid";
    public static final String EXTRA_DOORNAME = "door_name";
    public static final String EXTRA_DOORMAC = "door_mac";
    public static final String EXTRA_MODEL = "model";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_DTO = "dto";
    public static final String EXTRA_BLE_DEVICE = "ble_device";
    public static final String EXTRA_BLE_DEVICES = "ble_devices";
    public static final String EXTRA_OWNER_TYPE = "ownerType";
    public static final String EXTRA_OWNER_ID  = "ownerId";

    public static final String EXTRA_DOOR_ID = "doorId";
    public static final String EXTRA_ACTIVE_TYPE = "active_type";

    public static final int ACTIVE_TYPE_BT = 1;
    public static final int ACTIVE_TYPE_QR = 2;

    /**
     * Together with the private constructor, this is the only instance of the class that can be
     * made.
     */
    public static final Constant INSTANCE = new Constant();

    private Constant() {
        // Private constructor
    }
}
