/*
 * String constants used as action identifiers for local events such as group joining, user info,
 * barcode and QR code services, activity check-in and sync, version checks, webview menu and back
 * presses, automatic punch, sharing, offline app upgrades, statistics and beacons. The class only
 * declares these values; nothing here sends or receives them. Most values share one package-style
 * prefix followed by a ".localaction." segment and a snake_case suffix.
 */
package com.taltevo.android.app.actions;

public class EHAction {

    /**
     * Each value must stay unique, because code that matches an action compares the whole string,
     * and two constants with equal text could not be told apart.
     */
    public static final String EH_LOCAL_ACTION_BIZ_PRE_PROCESS = "com.taltevo.android.fcvcpark.localaction.biz_preprocess";

    public static final String EH_LOCAL_ACTION_JOIN_GROUP_BY_QRCODE = "com.taltevo.android.fcvcpark.localaction.join_group_by_qrcode";
    public static final String EH_LOCAL_ACTION_GET_USER_INFO = "com.taltevo.android.fcvcpark.localaction.get_user_info";
    public static final String EH_LOCAL_ACTION_CHECK_BARCODE_SERVICE = "com.taltevo.android.fcvcpark.localaction.check_barcode_service";
    public static final String EH_LOCAL_ACTION_CHECK_IN_ACTIVITY = "com.taltevo.android.fcvcpark.localaction.check_in_activity";
    public static final String EH_LOCAL_ACTION_VERSION_CHECKER = "com.taltevo.android.fcvcpark.localaction.version_checker";
    public static final String EH_LOCAL_ACTION_CANCEL_SIGN_UP_ACTIVITY = "com.taltevo.android.fcvcpark.localaction.cancel_sign_up_activity";
    public static final String EH_LOCAL_ACTION_SYNC_ACTIVITY = "com.taltevo.android.fcvcpark.localaction.sync_activity";
    public static final String EH_LOCAL_ACTION_DATA_SYNC = "com.taltevo.android.fcvcpark.localaction.data_sync";
    public static final String EH_LOCAL_ACTION_SYNC_GROUP_MEMBERS = "com.taltevo.android.fcvcpark.localaction.sync_group_members";
    public static final String EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK = "com.taltevo.android.fcvcpark.localaction.webview_menu_click";
    public static final String EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED = "com.taltevo.android.fcvcpark.localaction.webview_back_pressed";
    public static final String EH_LOCAL_ACTION_AUTOMATIC_PUNCH = "com.taltevo.android.fcvcpark.localaction.automatic_punch";
    public static final String EH_LOCAL_ACTION_WX_SHARE = "com.taltevo.android.fcvcpark.localaction.wx_share";
    /**
     * The suffix of this value is "wx_share_callback" rather than the constant's own name, so
     * matching code should refer to the constant and not rebuild the string.
     */
    public static final String EH_LOCAL_ACTION_WX_CALLBACK = "com.taltevo.android.fcvcpark.localaction.wx_share_callback";
    public static final String EH_LOCAL_ACTION_SHARE_NOTIFY = "com.taltevo.android.fcvcpark.localaction.share_notify";

    public static final String EH_LOCAL_ACTION_OFFLINE_APPS_UPGRADE = "com.taltevo.android.fcvcpark.localaction.offline_apps_upgrade";

    /**
     * These two notifier values, unlike most constants here, lack the ".localaction." segment and
     * end in ".choose.finish" and ".upload.finish".
     */
    public static final String EH_LOCAL_ACTION_CHOOSE_FINISH_NOTIFIER = "com.taltevo.android.fcvcpark.choose.finish";
    public static final String EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER = "com.taltevo.android.fcvcpark.upload.finish";

    public static final String EH_LOCAL_ACTION_QRCODE_SERVICE = "com.taltevo.android.fcvcpark.localaction.qrcode_service";

    public static final String EH_LOCAL_ACTION_STATISTICS = "com.taltevo.android.fcvcpark.localaction.statistics";


    /**
     * This value also sits outside the ".localaction." group, under a ".beacon." segment.
     */
    public static final String EH_BEACON_ACTION = "com.taltevo.android.fcvcpark.beacon.action";

}
