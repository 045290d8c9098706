/*
 * Defines six string scope names and the int error codes, grouped by leading digits: 1000xx
 * general, 1100xx GUOMAO, 1120xx ELIVE, 1140xx RONGJIANG, 116xxx GANGWANYIJIA and 3000xx SMS and
 * flow cases. The class has no state or logic, so a new code only has to pick an unused number in
 * the right block.
 */
package com.taltevo.rest.dingzhi;

public class DingzhiErrorCode {
    /**
     * Every scope is "dingzhi." followed by a lowercase word that matches the prefix used in the
     * related error code names.
     */
    public static final String DEFAULT_SCOPE = "dingzhi.default";
    public static final String RONGJIANG_SCOPE = "dingzhi.rongjiang";
    public static final String GUOMAO_SCOPE = "dingzhi.guomao";
    public static final String GANGWANYIJIA_SCOPE = "dingzhi.gangwanyijia";
    public static final String HUAKE_SCOPE = "dingzhi.huake";
    public static final String ELIVE_SCOPE = "dingzhi.elive";

    //一些通用定制错误码
    public static final int ERROR_GET_USER_IDENTIFIERS = 100000;
    /**
     * General codes run from 100000 to 100005 in declaration order, so the next free value in this
     * block is 100006.
     */
    public static final int ERROR_CAS_LOGIN_FAILED = 100001;
    public static final int ERROR_GET_USER_INFO_FAILED = 100002;
    public static final int ERROR_WECHAT_LOGIN_FAILED = 100003;
    public static final int ERROR_MUST_LOGIN_BY_CAS = 100004;
    public static final int ERROR_WECHAT_LOGIN_TIMEOUT = 100005;

    //定制错误码 1100xx
    public static final int ERROR_GUOMAO_POST_SF_EXPRESS_FAILED = 110001;
    public static final int ERROR_GUOMAO_THIRD_SF_EXPRESS_ERROR = 110002;

    //定制错误码 1120xx
    public static final int ERROR_ELIVE_GET_ACCESS_TOKEN = 112001;
    /**
     * ELIVE codes run from 112001 to 112004 with no gaps.
     */
    public static final int ERROR_ELIVE_GET_RECORDS_FAILED = 112002;
    public static final int ERROR_ELIVE_FETCH_TIME_INVALID = 112003;
    public static final int ERROR_ELIVE_TIME_SPAN_TOO_LARGE = 112004;

    //定制错误码 1140xx
    public static final int ERROR_RONGJIANG_REC_NOT_EXIST = 114001;
    /**
     * The SMS block uses the same three verify-code names, but there FAILED_TOO_MANY is 300006 and
     * NOT_CORRECT is 300007, the reverse of the offsets here, so map them by name and not by
     * position.
     */
    public static final int ERROR_RONGJIANG_VERIFY_CODE_NOT_EXIST = 114002;
    public static final int ERROR_RONGJIANG_VERIFY_CODE_NOT_CORRECT = 114003;
    public static final int ERROR_RONGJIANG_VERIFY_CODE_FAILED_TOO_MANY = 114004;
    public static final int ERROR_RONGJIANG_QUERY_THIRD_USER_AUTH_INFO_FAILED = 114005;


    //定制错误码从116000开始
    public static final int ERROR_GANGWANYIJIA_FLOW_NODE_NOT_SET = 116002;
    /**
     * This block is not declared in numeric order, with 116002 coming before 116001, and 116003
     * and 116005 are not used, so search the whole class before taking a number.
     */
    public static final int ERROR_GANGWANYIJIA_STORE_FORM_VALUE_FAILED = 116001;
    public static final int ERROR_GANGWANYIJIA_REC_NOT_EXIST = 116004;
    public static final int ERROR_GANGWANYIJIA_HAS_BEEN_BLACK_NAME = 116006;
    public static final int ERROR_GANGWANYIJIA_EXIST_HOUSE_PROPERTY = 116007;
    public static final int ERROR_GANGWANYIJIA_SOCIAL_SECURITY_INVAILID = 116008;
    public static final int ERROR_GANGWANYIJIA_MARRIAGE_FLAG_INVAILID = 116009;
    public static final int ERROR_GANGWANYIJIA_CHANGE_PDF_FAILED = 116010;
    public static final int ERROR_GANGWANYIJIA_DOWNLOAD_PDF_FAILED = 116011;
    public static final int ERROR_GANGWANYIJIA_CHECK_INVAILID = 116012;
    public static final int ERROR_GANGWANYIJIA_REPEAT_SUBMIT = 116013;

    /**
     * 300008 is declared ahead of 300001 to 300007, and together they fill 300001 to 300008 with
     * no gaps.
     */
    public static final int ERROR_NASHORN_FLOWCASE_NOT_EXIST = 300008;

    /**
     * 300001 to 300004 cover refusals to send an SMS, and 300005 to 300007 cover checking a code
     * that was sent.
     */
    public static final int ERROR_SMS_MIN_DURATION = 300001;
    public static final int ERROR_SMS_TOO_FREQUENT_HOUR = 300002;
    public static final int ERROR_SMS_TOO_FREQUENT_DAY = 300003;
    public static final int ERROR_SMS_BLACK_LIST = 300004;

    public static final int ERROR_SMS_VERIFY_CODE_NOT_EXIST = 300005;
    public static final int ERROR_SMS_VERIFY_CODE_FAILED_TOO_MANY = 300006;
    public static final int ERROR_SMS_VERIFY_CODE_NOT_CORRECT = 300007;

    /**
     * These codes start at 116100, apart from the 1160xx block, and carry THIRD in their names;
     * they run on to 116104.
     */
    public static final int ERROR_GANGWANYIJIA_THIRD_PARAM_CHECK_FAILED = 116100;
    public static final int ERROR_GANGWANYIJIA_THIRD_RESPONSE_FAILED = 116101;
    public static final int ERROR_GANGWANYIJIA_THIRD_CALLBACK_REC_NOT_EXIST = 116102;

    public static final int ERROR_GANGWANYIJIA_THIRD_IMG_TOO_BIG = 116103;
    public static final int ERROR_GANGWANYIJIA_THIRD_IMG_COMPRESS_ERROR = 116104;
}
