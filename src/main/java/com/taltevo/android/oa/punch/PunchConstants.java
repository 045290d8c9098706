/*
 * Holds shared constants for the punch screens: string keys for passing values between screens,
 * request IDs that tell asynchronous calls apart, request codes for activity results, and numeric
 * flags. The leave screen's shown code uses only TEXT_MAX_LENGTH, as the maximum shown in its
 * reason counter.
 */
package com.taltevo.android.oa.punch;

public final class PunchConstants{


    public static final String DEPARTMENT_ID = "department_id";

    /**
     * DATE_EXTRA and PUNCH_RECORD_SELETED_DATE both hold "date", so they name the same entry
     * wherever both are used.
     */
    public static final String DATE_EXTRA = "date";

    /**
     * Shown as the maximum in the reason counter of the leave screen, which only displays it.
     */
    public static final int TEXT_MAX_LENGTH = 50;

    public static final String QUERY_BY_MONTH = "query_by_month";
    public static final String QUERY_BY_DATE = "query_by_date";

    public static final String USER_ID = "userId";

    public static final String PUNCH_OUT_DETAIL_ID = "punch_out_detail_id";
    /**
     * Query type codes: 1 selects a month query and 0 selects a single day.
     */
    public static final int QUERY_TYPE_MONTH = 1;
    public static final int QUERY_TYPE_DAY = 0;

    /**
     * Privilege flag: 1 means privileged and 0 means not.
     */
    public static final int IS_PRIVAILEGE = 1;
    public static final int UN_PRIVAILEGE = 0;

    //查询是否是管理员
    public static final int CHECK_PUNCH_ADMIN_REQUEST_ID = 1001;
//    查询地点
    public static final int LIST_PUNCH_SUPPORTIVE_ADDRESS_REQUEST_ID = 1002;
//    查询指定日期的打卡状态详情
    public static final int GET_PUNCH_DAY_STATUS_REQUEST_ID = 1003;

    /**
     * One hour in milliseconds: 3600 seconds times 1000 gives 3,600,000.
     */
    public static final int ONE_HOUR = 3600 * 1000;
    public static final String KEY_PUNCH_TIME = "key_punch_time";
    public static final String KEY_PUNCH_LAST_TIME = "key_punch_last_time";

    public static final String PUNCH_STATUS_TYPE = "punch_status_type";


//    发起补卡
    public static final String PUNCH_EXCEPTION_REQEUST_TYPE = "punch_exception_request_type";

    /**
     * The request IDs here run from 999 to 1003 and stay apart from the 10001 to 10003 request
     * codes below.
     */
    public static final int PUNCH_CLOCK_REQUEST_ID = 1000;
//   发起补卡
    public static final int GET_PUNCH_NEW_EXCEPTION_REQUEST_ID = 999;


    public static final String PUNCH_RECORD_SELETED_DATE = "date";


    public static final int MONTH_STATISTICS_NOT_CREATE = 10300;

    public static final int PUNCH_RECORD_REQUEST_CODE = 10001;
    public static final int PUNCH_OUT_POST_REMARK_REQUEST_CODE = 10002;
    public static final int PUNCH_OUT_DETAIL_REQUEST_CODE = 10003;

    public static final String OA_PUNCH_MAIN_CURRENT_POSITION = "oa_punch_main_current_position";


    public static final String LIST_PUNCH_STATUS_MEMBERS_RESPONSE = "ListPunchStatusMembersResponse";
    public static final String LIST_PUNCH_STATUS_STATISTICS_ITEM_DTO = "PunchStatusStatisticsItemDTO";


    public static final String GO_OUT_PUNCH_LOG_DTO = "go_out_punch_log_dto";

    public static final String LOCAL_LATITUDE = "local_latitude";
    public static final String LOCAL_LONGITUDE = "local_longitude";

    public static final String HAS_SUBJECT_DEPARTMENTS = "has_subject_departments";
    public static final String DEPARTMENT_NAME = "department_name";
    public static final String USER_DETAIL_ID = "user_detail_id";
    public static final String USER_NAME = "user_name";

}
