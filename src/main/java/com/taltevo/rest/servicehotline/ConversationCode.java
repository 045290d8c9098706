/*
 * An enum of conversation error codes. Each constant pairs a numeric code with an English message
 * and a Chinese description, and one static SCOPE string is shared by all constants.
 */
package com.taltevo.rest.servicehotline;

public enum ConversationCode {

    ERROR_DUPLICATE_PHONE(10001, "hotline or servicer already exists", "相同号码已存在");

    public int    code;
    public String info;
    public String comment;

    ConversationCode(int code, String info, String comment) {
        this.code = code;
        this.info = info;
        this.comment = comment;
    }

    public static String SCOPE = "CO";
}
