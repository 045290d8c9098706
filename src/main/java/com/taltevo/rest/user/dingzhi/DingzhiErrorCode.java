/*
 * Groups string scope names with integer error codes, each scope constant followed by the codes
 * declared under it. The class holds only static constants, and the last three scopes have no
 * codes in this class.
 */
package com.taltevo.rest.user.dingzhi;

public class DingzhiErrorCode {

    public static final String CRLAND_SCOPE = "dingzhi.crland";
    
    /**
     * The codes under this scope run consecutively from 116001 to 116004, so the next unused value
     * in that run is 116005.
     */
    public static final int ERROR_CRLAND_POST_SYNC_USER_ERROR = 116001;
    public static final int ERROR_CRLAND_GET_THIRD_USER_ERROR = 116002;
    public static final int ERROR_CRLAND_POST_TICKET_ERROR = 116003;
    public static final int ERROR_CRLAND_USER_NOT_EXIST = 116004;

    public static final String KINEERPLUS_SCOPE = "dingzhi.kineerplus";

    public static final int ERROR_KINEERPLUS_QUERY_USER_NOT_EXIST = 118001;

    public static final String RONGJIANG_SCOPE = "dingzhi.rongjiang";

    public static final int ERROR_RONGJIANG_QUERY_THIRD_USER_AUTH_INFO_FAILED = 114005;

    public static final String GUOMAO_SCOPE = "dingzhi.guomao";

    public static final String HUAKE_SCOPE = "dingzhi.huake";

    public static final String ELIVE_SCOPE = "dingzhi.elive";
}
