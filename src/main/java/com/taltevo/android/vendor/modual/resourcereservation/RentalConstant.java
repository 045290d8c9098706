package com.taltevo.android.vendor.modual.resourcereservation;

/**
 * Intent extra keys and request ids for the resource reservation screens. The string values are
 * what senders and receivers actually match on, so renaming a constant is harmless but changing a
 * value breaks any reader built against the old one.
 */
public final class RentalConstant {

    /**
     * The value is the bare field name "rentalSiteID", not the "key_" form most keys here use, so
     * it cannot be derived from the constant's name.
     */
    public static final String KEY_ID = "rentalSiteID";
    public static final String KEY_APP_ID = "key_app_id";
    //标准资源类型
    public static final String KEY_RESOURCE_TYPE = "resourceType";
    //自定义资源类型
    public static final String KEY_RESOURCE_TYPE_ID = "key_resource_type_id";
    public static final String KEY_RENTAL_SITE_RULE_IDS = "key_rental_site_rule_ids";
    public static final String KEY_RENTAL_TYPE = "key_rental_type";
    /**
     * Carries the price package as a JSON string rather than an object, so the receiver must parse
     * it back.
     */
    public static final String KEY_PRICE_PACKAGE = "price_package_json";
    public static final String KEY_PACKAGE_EXTRA = "key_package_extra";
    public static final String KEY_PARKING_LOT_ID = "parking_lot_id";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_VIP_PARKING_URL = "vip_parking_url";
    // 价格类型
    public static final String KEY_PRICE_TYPE = "price_type";

    public static final String KEY_SCOPE = "key_scope";

    public static final String KEY_RENTAL_SITE_JSON = "rental_site_json";

    public static final String KEY_EXTRAS = "key_extras";

    /**
     * The numeric ids here are plain labels with no ordering meaning. Some values occur more than
     * once in this class, so check which handler reads an id before reusing or renumbering it.
     */
    public static final int LIST_USER_ORGANIZATIONS_REQUEST_ID = 114;

    public static final int LIST_RENTAL_ORDERS_REQUEST_ID = 113;

    public static final int DOWN_PARKING_SPACE_LOCK_REQUEST_ID = 112;

    public static final int RAISE_PARKING_SPACE_LOCK_REQUEST_ID = 111;

    public static final int GET_RENTAL_BILL_PAY_INFO_V2_REQUEST_ID = 110;

    public static final int GET_RENTAL_BILL_PAY_INFO_REQUEST_ID = 109;

    public static final int COMPLETE_RENTAL_ORDER_REQUEST_ID = 108;

    public static final int GET_RENEW_RENTAL_ORDER_INFO_REQUEST_ID = 107;

    public static final int RENEW_RENTAL_ORDER_V2_REQUEST_ID = 106;

    public static final int RENEW_RENTAL_ORDER_REQUEST_ID = 105;

    public static final int ADD_RENTAL_ORDER_USING_INFO_V2_REQUEST_ID = 104;

    public static final int ADD_RENTAL_ORDER_USING_INFO_REQUEST_ID = 103;

    public static final int LIST_ORGANIZATION_ADDRESSES_REQUEST_ID = 102;

    public static final int LIST_ORGANIZATION_PERSONNELS_REQUEST_ID = 101;

    public static final int GET_SCENE_TYPE_REQUEST_ID = 115;

    public static final int GET_CANCEL_ORDER_TIP_REQUEST_ID = 100;

    public static final int GET_RENTAL_ORDER_DETAIL_REQUEST_ID = 99;

    /**
     * Shares the value 10 with REST_FIND_RENTAL_SITE_YEAR_STATUS.
     */
    public static final int RECOMMEND_REQUEST_CODE = 10;

    public static final int GET_RENTAL_BILL = 116;

    public static final String FRAGMENT_TAG = "resource_detail";

    /**
     * Shares the value 100 with GET_CANCEL_ORDER_TIP_REQUEST_ID.
     */
    public static final int REQUEST_CODE_UPLOAD_FILE = 100;

    /**
     * User type strings are compared as exact text, so case and spelling must stay as they are.
     */
    public static final String USER_TYPE_PARK_TOURIST = "park_tourist";

    public static final String KEY_RENTAL_ACTION_DATA = "key_rental_action_data";

    public static final String USER_TYPE_ENTERPRISE = "enterprise";

    public static final String USER_TYPE_PM_ADMIN = "pm_admin";

    public static final int FIND_RENTAL_BILLS_REQUEST_ID = 18;

    public static final int REST_FIND_RENTAL_SITES = 17;

    public static final int REST_ADD_RENTAL_ITEMS_BILL_V2_REQUEST_ID = 3;

    public static final int REST_ADD_RENTAL_ITEMS_BILL_REQUEST_ID = 2;

    /**
     * This id is 0, so a caller cannot use 0 to mean "no request".
     */
    public static final int REST_FIND_RENTAL_SITE_BY_ID_REQUEST_ID = 0;

    public static final int REST_FIND_RENTAL_SITE_ITEMS_AND_ATTACHMENTS = 1;

    //添加一次性预定
    public static final int REST_ADD_RENTAL_ITEMS_BILL_V3_REQUEST_ID = 20;
    //小时按周预定
    public static final int REST_FIND_RENTAL_SITE_MONTH_STATUS_BY_WEEK_REQUEST = 19;

    public static final int REST_CANCEL_RENTAL_BILL_REQUEST_ID = 4;

    public static final int REST_DELETE_RENTAL_BILL_REQUEST_ID = 5;


    public static final int REST_FIND_RENTAL_SITE_WEEK_STATUS = 6;


    public static final int REST_FIND_AUTO_ASSIGN_RENTAL_SITE_DAY_STATUS = 7;

    public static final int REST_FIND_RENTAL_SITE_MONTH_STATUS = 8;

    public static final int REST_ID_CONFIRM = 9;

    public static final int REST_FIND_RENTAL_SITE_YEAR_STATUS = 10;

    //获取预定详情
    public static final int REST_GET_RENTAL_BILL_INFO = 11;

    //查询社区是否支持共享
    public static final int REST_LIST_COMMUNITIES_BY_NAMESPACE = 12;

    //月预定
    public static final int REST_FIND_AUTO_ASSIGN_RENTAL_SITE_MONTH_STATUS = 13;

    public static final int REST_FIND_AUTO_ASSIGN_RENTAL_SITE_YEAR_STATUS = 14;

    //小时按周预定
    public static final int REST_FIND_AUTO_ASSIGN_RENTAL_SITE_MONTH_STATUS_BY_WEEK_REQUEST = 20;

    public static final String KEY_ALERT_RULE_FLAG = "key_alert_rule_flag";

    public static final int GET_RENTAL_BILL_PAY_INFO_V3_REQUEST_ID = 21;

    public static final String KEY_PAY_MODE = "key_pay_mode";

    public static final String KEY_RENTAL_SITE_ID = "key_rental_site_id";

    public static final String KEY_IS_VIP = "key_is_vip";

    public static final String KEY_JSON = "json";

    public static final String KEY_RENTAL_BILL_JSON = "key_rental_bill_json";

}
