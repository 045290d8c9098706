/*
 * Maps raw location error codes to the six categories declared here. Codes 501–700 inclusive give
 * KEY_ERROR, and that range check runs before the switch. Codes 62 and 63 give NETWORK_ERROR, 162
 * gives DATA_PARSE_ERROR, 167 gives PERMISSION_ERROR, and anything else gives UNKNOWN.
 */
package com.taltevo.android.browser;

public class JsLocateErrorCode {
    public static int UNKNOWN = 0; //未知错误
    public static int NETWORK_ERROR = 1; //网络错误
    public static int KEY_ERROR = 2; //开发者key问题
    public static int PARAMS_ERROR = 3; //参数问题
    public static int PERMISSION_ERROR = 4; //权限问题
    public static int DATA_PARSE_ERROR = 5; //数据解析问题

    public static int generateErrorCode(int errorCode) {
        if (errorCode >= 501 && errorCode <= 700) {
            return KEY_ERROR;
        }
        switch (errorCode) {
            case 62:
            case 63:
                return NETWORK_ERROR;
            case 162:
                return DATA_PARSE_ERROR;
            case 167:
                return PERMISSION_ERROR;
            default:
                return UNKNOWN;
        }
    }
}
